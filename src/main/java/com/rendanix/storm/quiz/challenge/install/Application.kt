/*
 * Starts Koin in Application.onCreate, so the declared dependencies exist before any activity asks
 * for them.
 */
package com.rendanix.storm.quiz.challenge.install

import com.rendanix.storm.quiz.challenge.injection.modules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class Application : android.app.Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            // Registering this Application as the Context is what lets get<Context>() resolve in
            // modules.
            androidContext(this@Application)
            modules(listOf(modules))
        }
    }
}
