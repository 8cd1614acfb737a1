/*
 * Looks up, at construction, the level and gold labels, clue, video, draw and skip controls,
 * banner and three Lottie animations; subclass lookups run after these, so each subclass layout
 * must hold these ids too.
 */
package com.rendanix.storm.quiz.challenge.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdView
import com.rendanix.storm.quiz.challenge.R

/**
 * The views that the three quiz layouts share through quiz_bar, quiz_actions and quiz_anim.
 */
abstract class QuizBinding(root: View) : ViewDataBinding(root) {
    val textViewLevel: TextView = root.findViewById(R.id.textViewLevel)
    val gold: TextView = root.findViewById(R.id.gold)
    /**
     * In MainActivityTest a clue costs 20 gold and next skips a question for 40, with the balance
     * shown in gold.
     */
    val imageViewClue: ImageView = root.findViewById(R.id.imageViewClue)
    val video: Button = root.findViewById(R.id.video)
    val draw: Button = root.findViewById(R.id.draw)
    val next: Button = root.findViewById(R.id.next)
    val adView: AdView = root.findViewById(R.id.adView)
    val animation: LottieAnimationView = root.findViewById(R.id.animation)
    val animationCorrect: LottieAnimationView = root.findViewById(R.id.animationCorrect)
    val animationWrong: LottieAnimationView = root.findViewById(R.id.animationWrong)
}
