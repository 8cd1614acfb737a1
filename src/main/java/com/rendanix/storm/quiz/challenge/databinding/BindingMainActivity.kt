/*
 * Adds the question text and the four answer buttons to the shared quiz views that QuizBinding
 * finds first; the tests pick the right button by matching its text to the answer.
 */
package com.rendanix.storm.quiz.challenge.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.rendanix.storm.quiz.challenge.R

/**
 * The views of activity_main.
 */
class BindingMainActivity(root: View) : QuizBinding(root) {
    val soru: TextView = root.findViewById(R.id.soru)
    val buttonA: Button = root.findViewById(R.id.buttonA)
    val buttonB: Button = root.findViewById(R.id.buttonB)
    val buttonC: Button = root.findViewById(R.id.buttonC)
    val buttonD: Button = root.findViewById(R.id.buttonD)
}
