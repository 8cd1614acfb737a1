/*
 * Adds the question text, the answer field and its button to the shared quiz views, which
 * QuizBinding looks up first because a superclass initializes before its subclass.
 */
package com.rendanix.storm.quiz.challenge.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.rendanix.storm.quiz.challenge.R

/**
 * The views of activity_bilmece.
 */
class BindingBilmeceActivity(root: View) : QuizBinding(root) {
    val soru: TextView = root.findViewById(R.id.soru)
    val editText: EditText = root.findViewById(R.id.editText)
    val buttonZeka: Button = root.findViewById(R.id.buttonZeka)
}
