/*
 * Declares the Koin module that Application loads at startup.
 */
package com.rendanix.storm.quiz.challenge.injection

import android.content.Context
import com.rendanix.storm.quiz.challenge.shared.SharedPreferencesHelper
import org.koin.dsl.module

val modules = module {
    // single keeps one shared SharedPreferencesHelper, built from the Context that androidContext
    // registers.
    single { SharedPreferencesHelper(get<Context>()) }
}
