/*
 * preferences asks the running Koin container for the helper on every access, and stopApplication
 * stops Koin after each test, so that the next test's Application can start it again.
 */
package com.rendanix.storm.quiz.challenge

import com.rendanix.storm.quiz.challenge.shared.SharedPreferencesHelper
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric starts the manifest's Application, and so Koin, anew for every test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val preferences: SharedPreferencesHelper
        get() = GlobalContext.get().get()

    @After
    fun stopApplication() {
        stopKoin()
    }
}
