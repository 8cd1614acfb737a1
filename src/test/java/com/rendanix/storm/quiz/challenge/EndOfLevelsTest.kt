/*
 * For each quiz with its last level, 30, 30 or 15, the last level still opens, while one level
 * past it brings a dialog that cannot be cancelled: its neutral button finishes the screen and its
 * positive button stores level 1 and shows it.
 */
package com.rendanix.storm.quiz.challenge

import android.content.DialogInterface
import android.widget.TextView
import com.rendanix.storm.quiz.challenge.bilmece.BilmeceActivity
import com.rendanix.storm.quiz.challenge.resim.Resim1Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

class EndOfLevelsTest : AppTest() {
    @Test
    fun pastTheLastLevelAFixedDialogRestartsAtLevelOneOrCloses() {
        listOf(
            Triple(MainActivity::class.java, "ZekaLevel", 30),
            Triple(BilmeceActivity::class.java, "BilLevel", 30),
            Triple(Resim1Activity::class.java, "Level", 15)
        ).forEach { (screen, key, last) ->
            preferences.putInt(key, last)
            val atLast = Robolectric.buildActivity(screen).setup().get()
            assertEquals("Level $last", atLast.findViewById<TextView>(R.id.textViewLevel).text)

            // last + 1, such as 31 for ZekaLevel, is the first value past the end.
            preferences.putInt(key, last + 1)
            val closed = Robolectric.buildActivity(screen).setup().get()
            val end = ShadowAlertDialog.getLatestAlertDialog()
            assertFalse(shadowOf(end).isCancelable)
            end.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
            // AlertDialog runs button listeners through a handler message, so the looper must run
            // before the screen's reaction can be checked.
            ShadowLooper.idleMainLooper()
            assertTrue(closed.isFinishing)

            // A fresh screen at the same stored value shows the dialog again for the
            // positive-button case.
            val restarted = Robolectric.buildActivity(screen).setup().get()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(1, preferences.getInt(key, 0))
            assertEquals("Level 1", restarted.findViewById<TextView>(R.id.textViewLevel).text)
        }
    }
}
