/*
 * Looks up the start screen's views once at construction: the gold label, the video image that
 * earns gold when clicked, the buttons that open the three quizzes, the gift screen and the
 * market, and the banner.
 */
package com.rendanix.storm.quiz.challenge.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.gms.ads.AdView
import com.rendanix.storm.quiz.challenge.R

/**
 * The views of activity_main_screen.
 */
class BindingMainScreen(root: View) : ViewDataBinding(root) {
    val gold: TextView = root.findViewById(R.id.gold)
    val imageViewVideo: ImageView = root.findViewById(R.id.imageViewVideo)
    val buttonZeka: Button = root.findViewById(R.id.buttonZeka)
    val butonResim: Button = root.findViewById(R.id.butonResim)
    val butonBilmece: Button = root.findViewById(R.id.butonBilmece)
    val butonHediye: Button = root.findViewById(R.id.butonHediye)
    val butonOy: Button = root.findViewById(R.id.butonOy)
    val adView: AdView = root.findViewById(R.id.adView)
}
