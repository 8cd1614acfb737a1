/*
 * Runs a 30-level multiple-choice quiz whose questions come from a JSON asset picked by device
 * language, with progress and a gold balance stored in SharedPreferences under "ZekaLevel" and
 * "gold". onCreate must load the question list before setLevel, because setLevel and changeQ index
 * that list with the stored 1-based level. A correct answer stores level+1 and plays an animation
 * whose end calls setLevel to show the next question. Skipping costs 40 gold and a clue costs 20,
 * while starting a rewarded video adds 20. Past level 30, a non-cancelable dialog offers to finish
 * or restart at level 1.
 */
package com.rendanix.storm.quiz.challenge

import android.animation.Animator
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.rendanix.storm.quiz.challenge.databinding.BindingMainActivity
import com.rendanix.storm.quiz.challenge.model.ZekaTrModel
import com.rendanix.storm.quiz.challenge.shared.SharedPreferencesHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.io.IOException
import java.util.Locale

class MainActivity: AppCompatActivity() {

    lateinit var mBind: BindingMainActivity
    var list: MutableList<ZekaTrModel> = mutableListOf()
    val sharedPreferences: SharedPreferencesHelper by inject()
    lateinit var mRewardedVideoAd: RewardedVideoAd

    /**
     * Cached copy of the stored 1-based "ZekaLevel"; it stays null until setLevel or changeQ reads
     * it.
     */
    var level: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBind = DataBindingUtil.setContentView(this, R.layout.activity_main)
        hideBar()
        // The list is filled before setLevel because setLevel reads list[level-1].
        setList()
        setLevel()
        getGold()

        mBind.draw.setOnClickListener{
            val intent = Intent(this, DrawActivity::class.java)
            // Level is 1-based and the list 0-based, so level 3 sends list[2].
            intent.putExtra("soru", list[level!! -1].soru)
            startActivity(intent)
        }

        // adListener assigns the lateinit mRewardedVideoAd, so it has to run before
        // loadRewardedVideoAd and before any click reads isLoaded.
        adListener()
        loadRewardedVideoAd()
        mBind.video.setOnClickListener {
            // If no video has loaded yet, the tap does nothing.
            if (mRewardedVideoAd.isLoaded) { mRewardedVideoAd.show() }
        }

        mBind.next.setOnClickListener {
            // With no stored balance the default is 20, so a new player can afford one clue but
            // not a skip.
            val gold = sharedPreferences.getInt("gold", 20)
            if (gold < 40) {
                showNoMoney()
            } else {
                // For example, 50 gold becomes 10, and nextQ then moves on without checking any
                // answer.
                sharedPreferences.putInt("gold",gold - 40)
                nextQ()
                getGold()
            }
        }

        mBind.buttonA.setOnClickListener { checkAnswer(mBind.buttonA.text.toString()) }
        mBind.buttonB.setOnClickListener { checkAnswer(mBind.buttonB.text.toString()) }
        mBind.buttonC.setOnClickListener { checkAnswer(mBind.buttonC.text.toString()) }
        mBind.buttonD.setOnClickListener { checkAnswer(mBind.buttonD.text.toString()) }
        mBind.imageViewClue.setOnClickListener {
            val gold = sharedPreferences.getInt("gold", 20)
            if (gold < 20) {
                showNoMoney()
            } else {
                sharedPreferences.putInt("gold",gold - 20)
                showClue()
                getGold()
            }
        }

        val adRequest = AdRequest.Builder().build()
        mBind.adView.loadAd(adRequest)
    }

    fun nextQ(){
        // Stores the following level, and setLevel then shows that question or, past 30, the end
        // dialog.
        sharedPreferences.putInt("ZekaLevel", level!!+1)
        setLevel()
    }

    private fun checkAnswer(answer:String){
        // The stored Answer is compared with the full button label, so it must match the option
        // text exactly, not a letter.
        if (list[level!!-1].answer == answer){
            //Correct
            sharedPreferences.putInt("ZekaLevel", level!!+1)
            playAnim(true)
        } else {
            //Wrong
            playAnim(false)
        }
    }

    fun changeQ(){
        // Re-reads the stored level itself, so it shows whatever was saved last.
        level = sharedPreferences.getInt("ZekaLevel", 1)
        mBind.soru.text = list[level!!-1].soru
        mBind.buttonA.text = list[level!!-1].a
        mBind.buttonB.text = list[level!!-1].b
        mBind.buttonC.text = list[level!!-1].c
        mBind.buttonD.text = list[level!!-1].d
    }

    private fun getGold(){
        mBind.gold.text = sharedPreferences.getInt("gold", 20).toString()
    }

    fun hideBar(){
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    fun setLevel(){
        level = sharedPreferences.getInt("ZekaLevel", 1)
        // Levels 1 to 30 are playable; a correct answer on 30 stores 31, which leads to
        // showNoBolum.
        if (level!! <= 30){
            changeQ()
            mBind.textViewLevel.text = getString(R.string.seviye)+level
        } else {
            showNoBolum()
        }
    }

    fun showClue(){
        val alertDialogClue = AlertDialog.Builder(this)
        alertDialogClue.setTitle(getString(R.string.clue))
        alertDialogClue.setIcon(R.drawable.happy)
        // Shows the hint for the question currently on screen.
        alertDialogClue.setMessage(list[level!!-1].hint)
        alertDialogClue.setNeutralButton(getString(R.string.tamam), null)
        alertDialogClue.show()
    }

    fun showNoMoney(){
        val alertDialogNoMoney = AlertDialog.Builder(this)
        alertDialogNoMoney.setTitle(getString(R.string.earnGold))
        alertDialogNoMoney.setIcon(R.drawable.money)
        alertDialogNoMoney.setMessage(getString(R.string.watch_video_earn_x20_gold))
        alertDialogNoMoney.setNegativeButton(getString(R.string.no), null)
        // If no video is loaded, the dialog just closes.
        alertDialogNoMoney.setPositiveButton(getString(R.string.watch)) { dialog, i ->
            if (mRewardedVideoAd.isLoaded) { mRewardedVideoAd.show() }
        }
        alertDialogNoMoney.show()
    }

    fun showNoBolum(){
        val alertDialogNoBolum = AlertDialog.Builder(this)
        // Not cancelable, so the player has to choose between finishing and restarting.
        alertDialogNoBolum.setCancelable(false)
        alertDialogNoBolum.setTitle(getString(R.string.tebrik))
        alertDialogNoBolum.setMessage(getString(R.string.new_levels))
        alertDialogNoBolum.setNeutralButton(getString(R.string.tamam)) { dialog, i -> finish() }
        alertDialogNoBolum.setPositiveButton(getString(R.string.level_one)) { dialog, i ->
            sharedPreferences.putInt("ZekaLevel", 1)
            setLevel()
        }
        alertDialogNoBolum.show()
    }

    fun playAnim(isTrue: Boolean){
        if (isTrue){
            //Animation correct
            mBind.animation.visibility = View.VISIBLE
            mBind.animation.playAnimation()
            mBind.animationCorrect.visibility = View.VISIBLE
            mBind.animationCorrect.playAnimation()
            // Old listeners are cleared first, so each play has exactly one listener calling
            // setLevel at its end.
            mBind.animationCorrect.removeAllAnimatorListeners()
            mBind.animationCorrect.addAnimatorListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    // The next question appears only once the animation finishes.
                    setLevel()
                    mBind.animationCorrect.visibility = View.GONE
                    mBind.animation.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

            })
        } else {
            //Animation wrong
            mBind.animationWrong.visibility = View.VISIBLE
            mBind.animationWrong.playAnimation()
            // Listeners are cleared here too, so the hide callback is never added twice.
            mBind.animationWrong.removeAllAnimatorListeners()
            mBind.animationWrong.addAnimatorListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    mBind.animationWrong.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

            })
        }
    }

    /**
     * The ad unit id is read from a string resource.
     */
    private fun loadRewardedVideoAd() { mRewardedVideoAd.loadAd(getString(R.string.video_id), AdRequest.Builder().build())  }

    fun adListener(){
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd.rewardedVideoAdListener = object : RewardedVideoAdListener {
            override fun onRewardedVideoAdLoaded() {}
            override fun onRewardedVideoAdOpened() {}
            override fun onRewardedVideoStarted() {
                // Gold is credited as soon as the video starts, not in onRewarded, and the label
                // is refreshed directly.
                val gold = sharedPreferences.getInt("gold", 20)
                sharedPreferences.putInt("gold",gold + 20)
                mBind.gold.text = sharedPreferences.getInt("gold", 20).toString()
            }
            // A new video is requested after each close, so the next show has something loaded.
            override fun onRewardedVideoAdClosed() { loadRewardedVideoAd() }
            override fun onRewarded(p0: RewardItem?) {}
            override fun onRewardedVideoAdLeftApplication() {}
            override fun onRewardedVideoAdFailedToLoad(p0: Int) {}
            override fun onRewardedVideoCompleted() {}
        }
    }
    fun setList(){
        // A language code containing "tr" selects zekaTr.json; every other language uses
        // zekaEn.json.
        val language = Locale.getDefault().language
        try {
            var inputStream = if (language.contains("tr")) assets.open("zekaTr.json") else assets.open("zekaEn.json")
            // available() is taken as the whole file size, and the file is read with a single read
            // call.
            val size = inputStream.available()
            val bufferData = ByteArray(size)
            inputStream.read(bufferData)
            inputStream.close()
            val json = String(bufferData, charset("UTF-8"))

            val obj = JSONObject(json)
            val jsonArray = obj.getJSONArray("questions")
            // Each element of "questions" becomes one model in file order, so index i serves level
            // i+1; the "Level" value is stored but does not set the order.
            for (i in 0 until jsonArray.length()){
                val jsonObject = jsonArray.getJSONObject(i)
                val soru = jsonObject.getString("Soru")
                val hint = jsonObject.getString("Hint")
                val answer = jsonObject.getString("Answer")
                val level = jsonObject.getString("Level")
                val a = jsonObject.getString("A")
                val b = jsonObject.getString("B")
                val c = jsonObject.getString("C")
                val d = jsonObject.getString("D")

                list.add(ZekaTrModel(soru,hint,answer,level,a,b,c,d))
            }

        } catch (e: IOException) { e.printStackTrace() }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner AdView is destroyed together with the activity.
        mBind.adView.destroy()
    }
}
