/*
 * Shows a drawable chosen by name from the "resId" intent extra, with a level label from the
 * "Level" preference, a banner ad and an erase button that clears the canvas.
 */
package com.rendanix.storm.quiz.challenge

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.rendanix.storm.quiz.challenge.databinding.BindingDrawResimActivity
import com.rendanix.storm.quiz.challenge.shared.SharedPreferencesHelper
import com.google.android.gms.ads.AdRequest
import org.koin.android.ext.android.inject

class DrawResimActivity : AppCompatActivity() {
    lateinit var mBind: BindingDrawResimActivity
    val sharedPreferences by inject<SharedPreferencesHelper>()

    var level: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_draw_resim)
        // Must run after setContentView, because setLevel writes into views reached through mBind.
        setLevel()

        val adRequest = AdRequest.Builder().build()
        mBind.adView.loadAd(adRequest)

        mBind.erase.setOnClickListener {
            mBind.canvas.delete()
            mBind.canvas.invalidate()
        }
    }


    fun setLevel(){
        // Defaults to 1 when no level has been saved.
        level = sharedPreferences.getInt("Level", 1)
        val drawableName: String? = intent.extras?.getString("resId")
        // getIdentifier returns 0 when no drawable with that name exists in this package.
        val resId = resources.getIdentifier(drawableName, "drawable", packageName)
        mBind.imageView6.setImageResource(resId)
        // A space separates the label and the number here, giving the level string, a space, then
        // for example 3.
        mBind.textViewLevel.text = "${getString(R.string.level)} ${level}"
    }

}
