/*
 * Runs the daily gift screen. It compares today's date string with the stored "lastDay". If they
 * differ, it adds 10 gold and stores today's date; if they match, it only shows the
 * already-claimed message. It also loads a banner and an interstitial that is shown as soon as it
 * loads.
 */
package com.rendanix.storm.quiz.challenge

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rendanix.storm.quiz.challenge.shared.SharedPreferencesHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject

class RewardActivity : AppCompatActivity() {
    val sharedPreferences: SharedPreferencesHelper by inject()
    /**
     * Formatted once, when the activity is constructed, as day-month-year in the default locale.
     * Because the check is plain string equality, the gift becomes available again after local
     * midnight.
     */
    var currentDate: String = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward)
        // Read before the date check, and the +10 below builds on this value.
        var gold = sharedPreferences.getInt("gold", 20)

        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)
        hideBar()

        MobileAds.initialize(this)
        var ad = InterstitialAd(this)
        ad.adUnitId = getString(R.string.intersti)
        ad.loadAd(AdRequest.Builder().build())
        // Attached right after loadAd, so the interstitial pops up the moment onAdLoaded fires.
        ad.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                ad.show()
            }
        }

        // The daily bonus is granted only once per calendar day
        var lastDay = sharedPreferences.getString("lastDay", "04-05-2020")
        var text = findViewById<TextView>(R.id.text)
        // If the stored day equals today, nothing changes. Otherwise a stored gold of 30 becomes
        // 40 and lastDay is set to today, so a second visit that day takes this first branch.
        if(lastDay == currentDate){
            text.text = getString(R.string.hediye)
        }else{
            text.text = getString(R.string.hediye_al)
            sharedPreferences.putInt("gold", gold + 10)
            sharedPreferences.putString("lastDay", currentDate)
        }

    }

    fun hideBar() {
        val decorView = window.decorView
        val uiOptions =
            (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = uiOptions
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the banner loaded in onCreate.
        findViewById<AdView>(R.id.adView).destroy()
    }
}
