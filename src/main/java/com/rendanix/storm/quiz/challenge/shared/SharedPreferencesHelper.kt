/*
 * Wraps one private preferences file named after the package, so all instances share its values;
 * apply() updates memory at once and disk later.
 */
package com.rendanix.storm.quiz.challenge.shared

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps gold, levels and the last gift day in one preferences file.
 */
class SharedPreferencesHelper(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * A key stored as another type throws ClassCastException.
     */
    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getString(key: String, default: String): String? = preferences.getString(key, default)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
