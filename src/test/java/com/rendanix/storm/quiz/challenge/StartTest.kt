/*
 * Checks the way into the app: the splash, after two seconds of main-looper time, starts the main
 * screen and finishes, that screen shows the default 20 gold, and its quiz and gift buttons each
 * start their own activity.
 */
package com.rendanix.storm.quiz.challenge

import com.rendanix.storm.quiz.challenge.bilmece.BilmeceActivity
import com.rendanix.storm.quiz.challenge.resim.Resim1Activity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class StartTest : AppTest() {
    @Test
    fun splashFadesInThenOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainScreenActivity::class.java.name, intent.component!!.className)
        assertTrue(splash.isFinishing)
        // Built from the splash's own intent, so the main screen is tested as the splash opens it.
        val main = Robolectric.buildActivity(MainScreenActivity::class.java, intent).setup().get()
        println("Main screen shows: ${main.mBind.gold.text}")
        assertEquals("20 Gold", main.mBind.gold.text.toString())
    }

    @Test
    fun mainScreenButtonsOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainScreenActivity::class.java).setup().get()
        mapOf(
            main.mBind.buttonZeka to MainActivity::class.java,
            main.mBind.butonResim to Resim1Activity::class.java,
            main.mBind.butonBilmece to BilmeceActivity::class.java,
            main.mBind.butonHediye to RewardActivity::class.java
        ).forEach { (button, screen) ->
            button.performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }
}
