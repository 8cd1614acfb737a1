/*
 * A picture quiz with numeric answers. The player raises or lowers a counter and submits it, and
 * the counter is checked against the answer for the current picture. Progress is stored under
 * "Level" and coins under "gold" through SharedPreferencesHelper. onCreate fills list from a JSON
 * asset chosen by locale, then setLevel shows the entry at index level-1. A skip costs 40 gold and
 * a hint costs 20; starting a rewarded video adds 20. setList must run before setLevel, and
 * adListener before loadRewardedVideoAd, because each later call uses what the earlier one sets
 * up.
 */
package com.rendanix.storm.quiz.challenge.resim

import android.animation.Animator
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.rendanix.storm.quiz.challenge.DrawResimActivity
import com.rendanix.storm.quiz.challenge.R
import com.rendanix.storm.quiz.challenge.databinding.BindingResim1
import com.rendanix.storm.quiz.challenge.shared.SharedPreferencesHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import org.json.JSONObject
import org.koin.android.ext.android.inject

class Resim1Activity : AppCompatActivity() {
    val sharedPreferences: SharedPreferencesHelper by inject()
    /**
     * Cached copy of the stored level. Every use forces it with !!, so it has to be set before any
     * click handler runs.
     */
    var level: Int? = null
    lateinit var mRewardedVideoAd: RewardedVideoAd
    /**
     * Questions in the asset's order. Level n reads index n-1, so the nth JSON entry belongs to
     * level n.
     */
    var list = mutableListOf<ResimTrModel>()
    /**
     * The counter's value. It is kept in step with number.text by hand in every handler that
     * changes either one.
     */
    var answer = 0
    lateinit var mBind: BindingResim1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_resim1)

        // setList comes first because setLevel indexes into list. If the stored level is over 15,
        // setLevel opens the end-of-levels dialog instead.
        setList()
        setLevel()
        getGold()

        hideBar()

        level = sharedPreferences.getInt("Level", 1)

        mBind.apply {
            buttonCevapla.setOnClickListener {
                // The displayed text is compared with the Answer string from JSON. If Answer is
                // "7", the counter must show 7.
                if (number.text == list[level!! - 1].answer) {
                    // Only the stored value moves here, for example from 3 to 4. The level field
                    // and the picture change when the correct animation ends and setLevel runs.
                    sharedPreferences.putInt("Level", level!! + 1)
                    playAnim(true)
                } else playAnim(false)
            }

            plus.setOnClickListener {
                // Neither button has a limit, so repeated taps on minus can take the counter below
                // zero.
                number.text = (answer + 1).toString()
                answer += 1
            }

            minus.setOnClickListener {
                number.text = (answer - 1).toString()
                answer -= 1
            }
            draw.setOnClickListener {
                val intent = Intent(this@Resim1Activity, DrawResimActivity::class.java)
                intent.putExtra("resId", list[level!! - 1].drawable)
                startActivity(intent)
            }

            // adListener assigns the lateinit mRewardedVideoAd, so it must run before
            // loadRewardedVideoAd and before any tap reaches the ad.
            adListener()
            loadRewardedVideoAd()

            video.setOnClickListener {
                // If no ad has loaded yet, the tap does nothing.
                if (mRewardedVideoAd.isLoaded) {
                    mRewardedVideoAd.show()
                }
            }
            next.setOnClickListener {
                // A balance that was never stored reads as 20. A skip needs at least 40, so 50
                // becomes 10 and 30 opens the earn-gold dialog.
                val gold = sharedPreferences.getInt("gold", 20)
                if (gold < 40) showNoMoney()
                else {
                    sharedPreferences.putInt("gold", gold - 40)
                    nextQ()
                    getGold()
                }
            }

            imageViewClue.setOnClickListener {
                val gold = sharedPreferences.getInt("gold", 20)
                // A hint costs 20, so a fresh balance of 20 can buy exactly one before it reaches
                // 0.
                if (gold < 20) showNoMoney()
                else {
                    sharedPreferences.putInt("gold", gold - 20)
                    showClue()
                    getGold()
                }
            }
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }

    private fun getGold() {
        mBind.gold.text = sharedPreferences.getInt("gold", 20).toString()
    }

    /**
     * Writes level+1 and then setLevel reads it back, so the picture and label change at once. The
     * correct-answer path waits for its animation instead.
     */
    fun nextQ() {
        sharedPreferences.putInt("Level", level!! + 1)
        setLevel()
        mBind.number.text = "0"
        answer = 0
    }

    fun showClue() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(getString(R.string.clue))

        dialog.setIcon(R.drawable.happy)
        // The hint for the level currently cached in the field.
        dialog.setMessage(list[level!! - 1].hint)

        dialog.setNeutralButton(
            getString(R.string.tamam),
            null
        )
        dialog.show()
    }

    fun showNoMoney() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(getString(R.string.earnGold))

        dialog.setIcon(R.drawable.money)
        dialog.setMessage(getString(R.string.watch_video_earn_x20_gold))
        dialog.setNegativeButton(getString(R.string.no), null)
        // The watch button shows the rewarded video only if one has loaded.
        dialog.setPositiveButton(getString(R.string.watch)
        ) { _, _ ->
            if (mRewardedVideoAd.isLoaded) {
                mRewardedVideoAd.show()
            }
        }
        dialog.show()
    }

    /**
     * Shown once the stored level passes 15. It cannot be cancelled, so the player must either
     * close the screen or reset progress to level 1 and reload it.
     */
    fun showNoBolum() {
        val dialog = AlertDialog.Builder(this)
        dialog.setCancelable(false)
        dialog.setTitle(getString(R.string.tebrik))
        dialog.setMessage(getString(R.string.new_levels))
        dialog.setNeutralButton(
            getString(R.string.tamam)
        ) { _, _ -> finish() }
        dialog.setPositiveButton(getString(R.string.level_one)
        ) { _, _ ->
            sharedPreferences.putInt("Level", 1)
            setLevel()
        }
        dialog.show()
    }

    fun playAnim(isTrue: Boolean) {
        mBind.apply {
            if (isTrue) {
                animation.visibility = View.VISIBLE
                animation.playAnimation()
                animationCorrect.visibility = View.VISIBLE
                animationCorrect.playAnimation()
                // Old listeners are cleared before one is added, so repeated correct answers don't
                // stack listeners that would each call setLevel on one playback.
                animationCorrect.removeAllAnimatorListeners()
                animationCorrect.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                    }

                    override fun onAnimationEnd(p0: Animator?) {
                        // setLevel reads the level stored by the click handler, loads its picture
                        // and label, then hides both animations and resets the counter to 0.
                        setLevel()
                        animationCorrect.visibility = View.GONE
                        animation.visibility = View.GONE
                        number.text = "0"
                        answer = 0
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })
            } else {
                animationWrong.visibility = View.VISIBLE
                animationWrong.playAnimation()
                animationWrong.removeAllAnimatorListeners()
                animationWrong.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // A wrong answer only hides its animation. The level and counter stay as
                        // they are.
                        animationWrong.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })
            }
        }
    }

    fun hideBar() {
        val decorView: View = this.window.decorView
        // Immersive sticky mode hides the status and navigation bars. They come back briefly on an
        // edge swipe and then hide again.
        val uiOptions =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        decorView.systemUiVisibility = uiOptions
    }

    private fun loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(
            getString(R.string.video_id),
            AdRequest.Builder().build()
        )
    }

    /**
     * Levels 1 to 15 are played. The picture is looked up by the name in the entry's drawable
     * string, and any higher level opens the end dialog.
     */
    fun setLevel() {
        level = sharedPreferences.getInt("Level", 1)
        if (level!! <= 15) {
            val id =
                resources.getIdentifier(list[level!! - 1].drawable, "drawable", packageName)
            mBind.imageView6.setImageResource(id)
            mBind.textViewLevel.text = getString(R.string.level) + level.toString()
        } else {
            showNoBolum()

        }
    }

    fun adListener() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd.rewardedVideoAdListener = object : RewardedVideoAdListener {
            override fun onRewardedVideoAdLoaded() {}

            override fun onRewardedVideoAdOpened() {}

            // The 20 gold is added when playback starts, so a video closed early still pays.
            // onRewarded does nothing.
            override fun onRewardedVideoStarted() {
                val gold = sharedPreferences.getInt("gold", 20)
                sharedPreferences.putInt("gold", gold + 20)

                mBind.gold.text = sharedPreferences.getInt("gold", 20).toString()
            }

            override fun onRewardedVideoAdClosed() {
                // Loads the next ad once one closes, so the video and watch buttons have something
                // to show.
                loadRewardedVideoAd()
            }

            override fun onRewarded(p0: RewardItem?) {}

            override fun onRewardedVideoAdLeftApplication() {}

            override fun onRewardedVideoAdFailedToLoad(p0: Int) {}

            override fun onRewardedVideoCompleted() {}
        }
    }

    fun setList() {
        val json: String
        val language = Locale.getDefault().language
        // Any language code containing "tr" gets the Turkish file. Every other locale gets the
        // English one.
        val fileName = if (language.contains("tr")) "resimTr.json" else "resimEn.json"
        try {
            val inputStream: InputStream = assets.open(fileName)
            // available() is treated as the asset's full length, and the whole asset is read with
            // a single read call.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer)
            val resimJsonObject = JSONObject(json)
            val questions = resimJsonObject.getJSONArray("questions")

            // Each entry must supply Drawable, Hint, Answer and Level as strings. Only IOException
            // is caught, so an asset that fails to open leaves list empty.
            for (i in 0 until questions.length()) {
                val question = questions.getJSONObject(i)
                val drawable = question.getString("Drawable")
                val hint = question.getString("Hint")
                val answer = question.getString("Answer")
                val level = question.getString("Level")

                list.add(ResimTrModel(drawable, hint, answer, level))
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the banner ad view along with the activity.
        mBind.adView.destroy()
    }
}
