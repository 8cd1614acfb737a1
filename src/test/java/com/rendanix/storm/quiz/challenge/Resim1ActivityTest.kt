package com.rendanix.storm.quiz.challenge

import com.rendanix.storm.quiz.challenge.resim.Resim1Activity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class Resim1ActivityTest : AppTest() {
    @Test
    fun counterMovesAndTheRightNumberSavesTheNextLevelThenResets() {
        val quiz = Robolectric.buildActivity(Resim1Activity::class.java).setup().get()
        quiz.mBind.minus.performClick()
        assertEquals("-1", quiz.mBind.number.text)
        repeat(quiz.list[0].answer.toInt() + 1) { quiz.mBind.plus.performClick() }
        quiz.mBind.buttonCevapla.performClick()

        assertEquals(2, preferences.getInt("Level", 1))
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals("0", quiz.mBind.number.text)
        assertEquals("Level 2", quiz.mBind.textViewLevel.text)
        assertEquals(R.drawable.resim2, shadowOf(quiz.mBind.imageView6.drawable).createdFromResId)
    }
}
