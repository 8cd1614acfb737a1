/*
 * Adds the picture, the counter label with its plus and minus buttons, and the answer button to
 * the shared quiz views; the counter can go below zero, as Resim1ActivityTest shows with -1.
 */
package com.rendanix.storm.quiz.challenge.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.rendanix.storm.quiz.challenge.R

/**
 * The views of activity_resim1.
 */
class BindingResim1(root: View) : QuizBinding(root) {
    val imageView6: ImageView = root.findViewById(R.id.imageView6)
    val number: TextView = root.findViewById(R.id.number)
    val plus: Button = root.findViewById(R.id.plus)
    val minus: Button = root.findViewById(R.id.minus)
    val buttonCevapla: Button = root.findViewById(R.id.buttonCevapla)
}
