/*
 * Plays Resim1Activity at levels 14 and 15 with its counter: minus takes it from 0 to -1, a right
 * count stores level 15 at once, and after three seconds the counter is back at 0 with level 15
 * and picture resim15 shown; a right count at level 15 opens exactly one dialog.
 */
package com.rendanix.storm.quiz.challenge

import com.rendanix.storm.quiz.challenge.resim.Resim1Activity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

class Resim1ActivityTest : AppTest() {
    @Test
    fun counterMovesAndTheRightNumberSavesTheNextLevelThenResets() {
        preferences.putInt("Level", 14)
        val quiz = Robolectric.buildActivity(Resim1Activity::class.java).setup().get()
        quiz.mBind.minus.performClick()
        assertEquals("-1", quiz.mBind.number.text)
        // From -1, answer + 1 presses land on the answer; an answer of 4, say, takes 5 presses to
        // reach 4.
        repeat(quiz.list[13].answer.toInt() + 1) { quiz.mBind.plus.performClick() }
        quiz.mBind.buttonCevapla.performClick()

        assertEquals(15, preferences.getInt("Level", 1))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals("0", quiz.mBind.number.text)
        assertEquals("Level 15", quiz.mBind.textViewLevel.text)
        assertEquals(R.drawable.resim15, shadowOf(quiz.mBind.imageView6.drawable).createdFromResId)

        repeat(quiz.list[14].answer.toInt()) { quiz.mBind.plus.performClick() }
        quiz.mBind.buttonCevapla.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
