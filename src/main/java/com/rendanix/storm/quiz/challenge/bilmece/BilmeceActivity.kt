/*
 * Runs a riddle game screen. Riddles are loaded once from a JSON asset chosen by the device
 * language into list. The player's position is a 1-based level stored under "BilLevel", which
 * setLevel rereads to show list[level - 1] after each change. Gold is kept under "gold", with a
 * default of 20. It pays for clues (20) and skips (40), and the player earns it by watching a
 * rewarded video. adListener must run before loadRewardedVideoAd, because it creates the ad
 * instance that loading and the click handlers use.
 */
package com.rendanix.storm.quiz.challenge.bilmece

import android.animation.Animator
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.rendanix.storm.quiz.challenge.DrawActivity
import com.rendanix.storm.quiz.challenge.R
import com.rendanix.storm.quiz.challenge.databinding.BindingBilmeceActivity
import com.rendanix.storm.quiz.challenge.model.BilmeceTrModel
import com.rendanix.storm.quiz.challenge.shared.SharedPreferencesHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.io.IOException
import java.io.InputStream
import java.util.Locale

class BilmeceActivity : AppCompatActivity() {
    lateinit var mBind: BindingBilmeceActivity
    lateinit var mRewardedVideoAd: RewardedVideoAd
    val sharedPreferences: SharedPreferencesHelper by inject()
    /**
     * Filled once by setList, where index level - 1 holds the riddle for that level, so level 1 is
     * list[0].
     */
    var list: MutableList<BilmeceTrModel> = mutableListOf()
    /**
     * Mirrors the stored "BilLevel" and is null until onCreate reaches setLevel, so every !! read
     * depends on that order.
     */
    var level: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_bilmece)
        hideBar()

        // Must run before setLevel, because changeQ indexes into list.
        setList()

        setLevel()
        getGold()

        mBind.draw.setOnClickListener {
            val intent = Intent(this, DrawActivity::class.java)
            // Passes the current riddle's text to DrawActivity; at level 3 this sends
            // list[2].soru.
            intent.putExtra("soru", list[level!! - 1].soru)
            intent.putExtra("what", false)
            startActivity(intent)
        }

        adListener()
        loadRewardedVideoAd()

        mBind.video.setOnClickListener {
            if (mRewardedVideoAd.isLoaded) {
                mRewardedVideoAd.show()
            }
        }

        mBind.next.setOnClickListener {
            // Skipping costs 40 gold. With 50 gold the player keeps 10 and moves one level ahead,
            // while 30 gold only opens the earn-gold dialog.
            val gold = sharedPreferences.getInt("gold", 20)
            if (gold < 40) {
                showNoMoney()
            } else {
                sharedPreferences.putInt("gold", gold - 40)
                nextQ()
                getGold()
            }
        }
        mBind.buttonZeka.setOnClickListener {
            // Trimmed and first-letter capitalized, so " kalem" is compared as "Kalem"; the
            // comparison itself is exact and case-sensitive.
            val answer = mBind.editText.text.toString().trim().capitalize()
            checkAnswer(answer)
        }

        mBind.imageViewClue.setOnClickListener {
            // Each clue costs 20 gold, charged before the dialog opens, so viewing the same clue
            // twice charges twice.
            val gold = sharedPreferences.getInt("gold", 20)
            if (gold < 20) {
                showNoMoney()
            } else {
                sharedPreferences.putInt("gold", gold - 20)
                showClue()
                getGold()
            }
        }
        val adRequest = AdRequest.Builder().build()
        mBind.adView.loadAd(adRequest)
    }
    fun nextQ() {
        // Writes level + 1 and lets setLevel reread it, so level 30 becomes 31, which leads to the
        // completion dialog.
        sharedPreferences.putInt("BilLevel", level!! + 1)
        setLevel()
    }
    private fun checkAnswer(answer: String) {
        if (list[level!! - 1].answer == answer) {
            // Only the stored value advances here; level and the riddle on screen stay unchanged
            // until the correct animation ends and calls setLevel.
            sharedPreferences.putInt("BilLevel", level!! + 1)
            playAnim(true)
        } else {
            playAnim(false)
        }
    }
    /**
     * Rereads "BilLevel" instead of trusting level, then shows that riddle and clears the
     * previously typed answer.
     */
    fun changeQ() {
        level = sharedPreferences.getInt("BilLevel", 1)
        mBind.soru.text = list[level!! - 1].soru
        mBind.editText.text.clear()
    }
    private fun getGold() {
        mBind.gold.text = sharedPreferences.getInt("gold", 20).toString()
    }
    fun hideBar() {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
    }
    /**
     * Stored levels up to 30 show a riddle and the level label; any higher value opens the
     * completion dialog instead.
     */
    fun setLevel() {
        level = sharedPreferences.getInt("BilLevel", 1)
        when {
            level!! <= 30 -> {
                changeQ()
                mBind.textViewLevel.text = getString(R.string.level) + level
            }
            else -> showNoBolum()
        }

    }
    fun showClue() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(getString(R.string.clue))
        dialog.setIcon(R.drawable.happy)
        dialog.setMessage(list[level!! - 1].hint)
        dialog.setNeutralButton(getString(R.string.tamam), null)
        dialog.show()
    }
    fun showNoMoney() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(getString(R.string.earnGold))

        dialog.setIcon(R.drawable.money)
        dialog.setMessage(getString(R.string.watch_video_earn_x20_gold))
        dialog.setNegativeButton(getString(R.string.no), null)
        dialog.setPositiveButton(getString(R.string.watch)) { _, _ ->
            if (mRewardedVideoAd.isLoaded) {
                mRewardedVideoAd.show()
            }
        }
        dialog.show()
    }
    /**
     * Cannot be dismissed by tapping outside, so the player must either close the screen or reset
     * "BilLevel" to 1 and restart.
     */
    fun showNoBolum() {
        val dialog = AlertDialog.Builder(this)
        dialog.setCancelable(false)
        dialog.setTitle(getString(R.string.tebrik))
        dialog.setMessage(getString(R.string.new_levels))
        dialog.setNeutralButton(getString(R.string.tamam)) { _, _ ->
            finish()
        }
        dialog.setPositiveButton(getString(R.string.level_one)) { _, _ ->
            sharedPreferences.putInt("BilLevel", 1)
            setLevel()
        }
        dialog.show()
    }
    fun playAnim(isTrue: Boolean) {
        if (isTrue) {
            mBind.animation.visibility = View.VISIBLE
            mBind.animation.playAnimation()
            mBind.animationCorrect.visibility = View.VISIBLE
            mBind.animationCorrect.playAnimation()
            // Clearing old listeners keeps repeated correct answers from stacking onAnimationEnd
            // handlers that would each call setLevel.
            mBind.animationCorrect.removeAllAnimatorListeners()
            mBind.animationCorrect.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator?) {

                }

                override fun onAnimationEnd(p0: Animator?) {
                    // checkAnswer already advanced the stored level, so this call shows the next
                    // riddle and label.
                    setLevel()
                    mBind.animationCorrect.visibility = View.GONE
                    mBind.animation.visibility = View.GONE
                }

                override fun onAnimationCancel(p0: Animator?) {

                }

                override fun onAnimationStart(p0: Animator?) {

                }
            })
        } else {
            mBind.animationWrong.visibility = View.VISIBLE
            mBind.animationWrong.playAnimation()
            // Same clearing for the wrong-answer animation, whose end only hides it again.
            mBind.animationWrong.removeAllAnimatorListeners()
            mBind.animationWrong.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator?) {
                }

                override fun onAnimationEnd(p0: Animator?) {
                    mBind.animationWrong.visibility = View.GONE
                }

                override fun onAnimationCancel(p0: Animator?) {
                }

                override fun onAnimationStart(p0: Animator?) {
                }
            })
        }
    }
    private fun loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.video_id), AdRequest.Builder().build())
    }
    fun adListener() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd.rewardedVideoAdListener = object : RewardedVideoAdListener {
            override fun onRewardedVideoAdClosed() {
                // Loads a fresh ad after each close, so the video button and the earn-gold dialog
                // have one ready.
                loadRewardedVideoAd()
            }

            override fun onRewarded(p0: RewardItem?) {

            }

            override fun onRewardedVideoAdLeftApplication() {

            }

            override fun onRewardedVideoAdLoaded() {

            }

            override fun onRewardedVideoAdOpened() {

            }

            override fun onRewardedVideoStarted() {
                // Gold is credited when playback starts, not in onRewarded; with 15 gold the
                // player has 35 as soon as the video begins.
                val gold = sharedPreferences.getInt("gold", 20)
                sharedPreferences.putInt("gold", gold + 20)
                mBind.gold.text = sharedPreferences.getInt("gold", 20).toString()
            }

            override fun onRewardedVideoAdFailedToLoad(p0: Int) {

            }

            override fun onRewardedVideoCompleted() {

            }
        }
    }
    fun setList() {
        try {
            val language = Locale.getDefault().language
            // Any default language code containing "tr" selects the Turkish file, and every other
            // language uses the English one.
            val inputStream: InputStream = if (language.contains("tr"))
                assets.open("bilmeceTr.json")
            else
                assets.open("bilmeceEn.json")

            // The buffer is sized from available() and filled by a single read before being
            // decoded as UTF-8.
            val size = inputStream.available()

            val buffer = ByteArray(size)

            inputStream.read(buffer)

            inputStream.close()

            val json = String(buffer, Charsets.UTF_8)

            val jsonObject = JSONObject(json)
            val jsonArray = jsonObject.getJSONArray("questions")
            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                // Each question object must carry Soru, Hint, Answer and Level as strings, passed
                // to the model in that order.
                val soru = obj.getString("Soru")
                val hint = obj.getString("Hint")
                val answer = obj.getString("Answer")
                val levelName = obj.getString("Level")
                val model = BilmeceTrModel(soru, hint, answer, levelName)
                list.add(model)

            }

        } catch (ex: IOException) {
            // On an IOException, list keeps whatever was added before the failure, possibly
            // nothing.
            ex.printStackTrace()

        }


    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner ad view together with the activity.
        mBind.adView.destroy()
    }
}
