/*
 * Plays the Bilmece quiz at levels 29 and 30: an answer typed in lowercase with spaces around it
 * is still accepted, storing level 30 at once and, once the looper has run three seconds, showing
 * question 30 with the field emptied; a right answer at level 30 opens exactly one dialog.
 */
package com.rendanix.storm.quiz.challenge

import com.rendanix.storm.quiz.challenge.bilmece.BilmeceActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

class BilmeceActivityTest : AppTest() {
    @Test
    fun typedAnswerIsCapitalisedAndTrimmedBeforeItIsCheckedAndTheLastOneEndsOnce() {
        preferences.putInt("BilLevel", 29)
        val quiz = Robolectric.buildActivity(BilmeceActivity::class.java).setup().get()
        // Levels count from 1 and list from 0, so level 29's question is list[28].
        quiz.mBind.editText.setText("  ${quiz.list[28].answer.lowercase()} ")
        quiz.mBind.buttonZeka.performClick()

        assertEquals(30, preferences.getInt("BilLevel", 1))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(quiz.list[29].soru, quiz.mBind.soru.text)
        assertEquals("", quiz.mBind.editText.text.toString())

        quiz.mBind.editText.setText(quiz.list[29].answer)
        quiz.mBind.buttonZeka.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
