package com.rendanix.storm.quiz.challenge

import com.rendanix.storm.quiz.challenge.bilmece.BilmeceActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class BilmeceActivityTest : AppTest() {
    @Test
    fun typedAnswerIsCapitalisedAndTrimmedBeforeItIsChecked() {
        val quiz = Robolectric.buildActivity(BilmeceActivity::class.java).setup().get()
        quiz.mBind.editText.setText("  ${quiz.list[0].answer.lowercase()} ")
        quiz.mBind.buttonZeka.performClick()

        assertEquals(2, preferences.getInt("BilLevel", 1))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(quiz.list[1].soru, quiz.mBind.soru.text)
        assertEquals("", quiz.mBind.editText.text.toString())
    }
}
