/*
 * Follows the draw button from each quiz into its drawing screen by replaying the intent that the
 * quiz started: from MainActivity and BilmeceActivity the screen shows the current question and
 * level, from Resim1Activity the current picture and level, and a stroke drawn there stays in the
 * canvas path until erase empties it.
 */
package com.rendanix.storm.quiz.challenge

import android.graphics.RectF
import android.view.MotionEvent
import com.rendanix.storm.quiz.challenge.bilmece.BilmeceActivity
import com.rendanix.storm.quiz.challenge.resim.Resim1Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DrawTest : AppTest() {
    @Test
    fun drawShowsTheQuestionWithTheLevelOfItsQuiz() {
        preferences.putInt("ZekaLevel", 2)
        preferences.putInt("BilLevel", 3)
        val zeka = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        zeka.mBind.draw.performClick()
        // nextStartedActivity takes the intent the quiz launched, so the drawing screen is built
        // with whatever the quiz put in it.
        val fromZeka = Robolectric.buildActivity(DrawActivity::class.java, shadowOf(zeka).nextStartedActivity).setup().get()
        // ZekaLevel 2 means the second question, list[1].
        assertEquals(zeka.list[1].soru, fromZeka.mBind.soruDraw.text)
        assertEquals("Level 2", fromZeka.mBind.textViewLevel.text)

        val bilmece = Robolectric.buildActivity(BilmeceActivity::class.java).setup().get()
        bilmece.mBind.draw.performClick()
        val fromBilmece = Robolectric.buildActivity(DrawActivity::class.java, shadowOf(bilmece).nextStartedActivity).setup().get()
        assertEquals(bilmece.list[2].soru, fromBilmece.mBind.soruDraw.text)
        assertEquals("Level 3", fromBilmece.mBind.textViewLevel.text)
    }

    @Test
    fun drawOnAPictureShowsThatPictureAndLevelAndAStrokeStaysUntilErased() {
        preferences.putInt("Level", 4)
        val resim = Robolectric.buildActivity(Resim1Activity::class.java).setup().get()
        resim.mBind.draw.performClick()
        val draw = Robolectric.buildActivity(DrawResimActivity::class.java, shadowOf(resim).nextStartedActivity).setup().get()
        // Level 4 gives drawable resim4, so the picture follows the stored level.
        assertEquals(R.drawable.resim4, shadowOf(draw.mBind.imageView6.drawable).createdFromResId)
        assertEquals("${draw.getString(R.string.level)} 4", draw.mBind.textViewLevel.text)

        val canvas = draw.mBind.canvas
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // A down at (10, 10) and a move to (60, 80) make one line, whose exact bounds are the
        // rectangle from (10, 10) to (60, 80).
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60f, 80f, 0))
        val drawn = RectF()
        canvas.path.computeBounds(drawn, true)
        assertEquals(RectF(10f, 10f, 60f, 80f), drawn)
        draw.mBind.erase.performClick()
        canvas.path.computeBounds(drawn, true)
        assertTrue(drawn.isEmpty)
    }
}
