/*
 * Shows a question taken from the "soru" intent extra above a drawing canvas, with a level label
 * read from shared preferences and an erase button that clears the canvas. The boolean "what"
 * extra chooses whether the ZekaLevel or BilLevel key supplies the level.
 */
package com.rendanix.storm.quiz.challenge

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.rendanix.storm.quiz.challenge.databinding.BindingDrawActivity
import com.rendanix.storm.quiz.challenge.shared.SharedPreferencesHelper
import org.koin.android.ext.android.inject

class DrawActivity : AppCompatActivity() {
    lateinit var mBind: BindingDrawActivity
    val sharedPreferencesHelper by inject<SharedPreferencesHelper>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_draw)
        val soru = intent.extras?.getString("soru")
        // The !! throws if the intent carries no extras at all; an absent "what" key defaults to
        // true, so ZekaLevel is read.
        val isZeka = intent.extras!!.getBoolean("what", true)

        val intLevel: Int
        if (isZeka) {
            // Both keys fall back to 1 when nothing has been stored yet.
            intLevel = sharedPreferencesHelper.getInt("ZekaLevel", 1)
        } else {
            intLevel = sharedPreferencesHelper.getInt("BilLevel", 1)
        }
        mBind.soruDraw.text = soru
        mBind.textViewLevel.text = "${getString(R.string.level)}$intLevel"

        mBind.erase.setOnClickListener {
            mBind.canvas.delete()
            // invalidate() schedules a redraw so the view repaints after delete().
            mBind.canvas.invalidate()
        }
    }
}
