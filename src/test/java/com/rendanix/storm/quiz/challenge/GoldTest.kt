/*
 * Checks the gold around the start screen: a rewarded video adds 20 to the default 20 and loads
 * the next one, the rate button opens the market or shows a toast when nothing can open it, the
 * daily gift adds 10 only once a day, and AlertDialogHelper builds a one-button dialog.
 */
package com.rendanix.storm.quiz.challenge

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import com.rendanix.storm.quiz.challenge.injection.AlertDialogHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class GoldTest : AppTest() {
    private fun mainScreen() = Robolectric.buildActivity(MainScreenActivity::class.java).setup().get()

    @Test
    fun rewardedVideoAddsTwentyGoldAndLoadsTheNextVideo() {
        val main = mainScreen()
        // The reward is already counted when the click returns: 20 + 20 = 40, in the label and in
        // storage.
        main.mBind.imageViewVideo.performClick()

        assertEquals("40 Gold", main.mBind.gold.text.toString())
        assertEquals(40, preferences.getInt("gold", 20))
        // RewardedVideoAd.show() clears isLoaded, so true here means a new video was loaded after
        // the reward.
        assertTrue(main.mRewardedVideoAd.isLoaded)
    }

    @Test
    fun rateOpensTheMarketOrToastsWhenThereIsNone() {
        val main = mainScreen()
        main.mBind.butonOy.performClick()
        val market = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=${main.packageName}", market.dataString)

        // With checkActivities(true) Robolectric throws ActivityNotFoundException when no activity
        // resolves an intent, and the test then expects a toast.
        shadowOf(main.application).checkActivities(true)
        main.mBind.butonOy.performClick()
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dailyGiftIsGivenOnceADay() {
        val first = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        // The gift's effects are read only after the main looper has run its queued work.
        ShadowLooper.idleMainLooper()
        assertEquals(first.getString(R.string.hediye_al), first.findViewById<TextView>(R.id.text).text)
        assertEquals(30, preferences.getInt("gold", 20))
        // lastDay must equal today written as dd-MM-yyyy in the default locale.
        val today = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        assertEquals(today, preferences.getString("lastDay", ""))

        val second = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        assertEquals(second.getString(R.string.hediye), second.findViewById<TextView>(R.id.text).text)
        assertEquals(30, preferences.getInt("gold", 20))
    }

    @Test
    fun alertDialogHelperShowsTitleMessageAndOneButton() {
        // Any started activity serves as the dialog's context here.
        AlertDialogHelper(mainScreen()).showAlert("Title", "Message", "Close")

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Title", shadowOf(dialog).title)
        assertEquals("Message", shadowOf(dialog).message)
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
    }
}
