/*
 * Drives MainActivity from level 1 and the default 20 gold: a right answer stores level 2 at once
 * but changes the question after three seconds, a wrong one keeps the level, a skip needs 40 gold,
 * a clue costs 20, and a Turkish locale gives Turkish questions.
 */
package com.rendanix.storm.quiz.challenge

import android.content.DialogInterface
import android.view.View
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

class MainActivityTest : AppTest() {
    private fun quiz() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.answers() =
        listOf(mBind.buttonA, mBind.buttonB, mBind.buttonC, mBind.buttonD)

    @Test
    fun rightAnswerSavesTheNextLevelAndShowsItAfterTheAnimation() {
        val quiz = quiz()
        quiz.answers().first { it.text == quiz.list[0].answer }.performClick()

        assertEquals(2, preferences.getInt("ZekaLevel", 1))
        assertEquals(quiz.list[0].soru, quiz.mBind.soru.text)
        // Three seconds of main-looper time let the delayed move to the next question run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(quiz.list[1].soru, quiz.mBind.soru.text)
        assertEquals("Level 2", quiz.mBind.textViewLevel.text)
    }

    @Test
    fun wrongAnswerPlaysTheWrongAnimationAndKeepsTheLevel() {
        val quiz = quiz()
        quiz.answers().first { it.text != quiz.list[0].answer }.performClick()

        assertEquals(View.VISIBLE, quiz.mBind.animationWrong.visibility)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(1, preferences.getInt("ZekaLevel", 1))
        assertEquals(quiz.list[0].soru, quiz.mBind.soru.text)
        assertEquals(View.GONE, quiz.mBind.animationWrong.visibility)
    }

    @Test
    fun skipWithoutFortyGoldOffersAVideoThenCostsForty() {
        val quiz = quiz()
        // With 20 gold the skip is refused: the level stays 1 and a dialog titled earnGold
        // appears.
        quiz.mBind.next.performClick()
        assertEquals(1, preferences.getInt("ZekaLevel", 1))
        val noMoney = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(quiz.getString(R.string.earnGold), shadowOf(noMoney).title)

        // Accepting plays a rewarded video whose reward shows once the looper runs: 20 + 20 = 40.
        noMoney.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("40", quiz.mBind.gold.text)

        // Now the skip goes through at once: 40 - 40 = 0 gold, level 2 and the second question.
        quiz.mBind.next.performClick()
        assertEquals(0, preferences.getInt("gold", 20))
        assertEquals(2, preferences.getInt("ZekaLevel", 1))
        assertEquals(quiz.list[1].soru, quiz.mBind.soru.text)
    }

    @Test
    fun clueCostsTwentyGoldAndShowsTheHint() {
        val quiz = quiz()
        quiz.mBind.imageViewClue.performClick()

        // 20 - 20 = 0, shown as a bare number here, while the start screen shows "20 Gold".
        assertEquals("0", quiz.mBind.gold.text)
        assertEquals(quiz.list[0].hint, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        quiz.mBind.imageViewClue.performClick()
        assertEquals(quiz.getString(R.string.earnGold), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun turkishDefaultLanguageReadsTheTurkishQuestions() {
        val language = Locale.getDefault()
        // The default locale is shared by the whole JVM, so finally restores it for the tests that
        // follow.
        Locale.setDefault(Locale("tr", "TR"))
        try {
            assertEquals("Yılın kaç ayı 28 gün çeker?", quiz().mBind.soru.text)
        } finally {
            Locale.setDefault(language)
        }
    }
}
