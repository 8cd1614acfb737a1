/*
 * Shows the app's main menu. Its buttons open the quiz, picture, riddle and gift screens, and one
 * more opens the app's store page. The gold total is read from the shared preferences key "gold",
 * which defaults to 20, and is shown with a localized suffix. onCreate first has adListener create
 * the rewarded video instance and attach its listener, and only then calls loadRewardedVideoAd.
 * When a video starts, 20 gold is added and the label refreshed. When the video is closed, the
 * next ad is requested.
 */
package com.rendanix.storm.quiz.challenge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.rendanix.storm.quiz.challenge.bilmece.BilmeceActivity
import com.rendanix.storm.quiz.challenge.databinding.BindingMainScreen
import com.rendanix.storm.quiz.challenge.resim.Resim1Activity
import com.rendanix.storm.quiz.challenge.shared.SharedPreferencesHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import org.koin.android.ext.android.inject

class MainScreenActivity : AppCompatActivity() {
    /**
     * Set in onCreate before anything else. The listeners and onDestroy all read views through it.
     */
    lateinit var mBind: BindingMainScreen
    /**
     * Assigned only in adListener. Any use before that call throws, because the property is
     * lateinit.
     */
    lateinit var mRewardedVideoAd: RewardedVideoAd
    /**
     * Lazily injected by Koin. The "gold" key it holds is also read and written by RewardActivity.
     */
    val sharedPreferences: SharedPreferencesHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_main_screen)
        // Must come before loadRewardedVideoAd, since that method dereferences mRewardedVideoAd,
        // which adListener creates.
        adListener()
        loadRewardedVideoAd()
        hideBar()
        mBind.buttonZeka.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@MainScreenActivity, MainActivity::class.java)
                startActivity(intent)
            }
        })

        // With nothing stored, this shows 20 followed by the gold string. The label is set here
        // and again only when a rewarded video starts.
        mBind.gold.text = "${sharedPreferences.getInt("gold", 20)}${getString(R.string.gold)}"
        mBind.imageViewVideo.setOnClickListener {
            // A tap made while no ad has loaded does nothing and is not queued.
            if (mRewardedVideoAd.isLoaded) {
                mRewardedVideoAd.show()
            }
        }

        mBind.butonResim.setOnClickListener {
            val intent = Intent(this@MainScreenActivity, Resim1Activity::class.java)
            startActivity(intent)
        }

        mBind.butonBilmece.setOnClickListener {
            val intent = Intent(this@MainScreenActivity, BilmeceActivity::class.java)
            startActivity(intent)
        }

        mBind.butonHediye.setOnClickListener {
            val intent = Intent(
                this@MainScreenActivity,
                RewardActivity::class.java
            )
            startActivity(intent)
        }

        mBind.butonOy.setOnClickListener {
            // The market scheme is handled by an installed store app. If none can handle it,
            // startActivity throws ActivityNotFoundException, which is caught below and shown as a
            // toast.
            val uri: Uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this@MainScreenActivity,
                    " unable to find market app", Toast.LENGTH_LONG
                ).show()
            }
        }

        val adRequest = AdRequest.Builder().build()
        mBind.adView.loadAd(adRequest)


    }

    private fun loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.video_id), AdRequest.Builder().build())
    }

    /**
     * The flags are OR-ed into one mask. IMMERSIVE_STICKY lets a swipe bring the bars back
     * briefly, after which they hide again. The LAYOUT flags lay the content out as if the bars
     * were absent.
     */
    fun hideBar() {
        val decorView = window.decorView
        val uiOptions =
            (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = uiOptions
    }

    fun adListener() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd.rewardedVideoAdListener = object : RewardedVideoAdListener {
            override fun onRewardedVideoAdLeftApplication() {}
            // Requests a fresh ad so that a later tap on the video image can find one loaded.
            override fun onRewardedVideoAdClosed() {
                loadRewardedVideoAd()
            }

            override fun onRewarded(reward: RewardItem) {}
            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {}
            override fun onRewardedVideoAdLoaded() {
            }

            override fun onRewardedVideoAdOpened() {}
            override fun onRewardedVideoStarted() {
                // Gold is granted when playback starts, not in onRewarded. For example, a stored
                // 40 becomes 60, and with nothing stored the default 20 becomes 40.
                var gold = sharedPreferences.getInt("gold", 20)
                sharedPreferences.putInt("gold", gold + 20)
                mBind.gold.text = "${sharedPreferences.getInt("gold", 20)}${getString(R.string.gold)}"
            }

            override fun onRewardedVideoCompleted() {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner ad loaded at the end of onCreate.
        mBind.adView.destroy()
    }
}
