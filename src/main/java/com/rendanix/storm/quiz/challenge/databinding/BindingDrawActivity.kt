/*
 * Finds the level label, question, erase button and drawing surface at construction; it skips the
 * shared quiz views, and a missing or mistyped id makes construction throw.
 */
package com.rendanix.storm.quiz.challenge.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.rendanix.storm.quiz.challenge.CanvasView
import com.rendanix.storm.quiz.challenge.R

/**
 * The views of activity_draw.
 */
class BindingDrawActivity(root: View) : ViewDataBinding(root) {
    val textViewLevel: TextView = root.findViewById(R.id.textViewLevel)
    val soruDraw: TextView = root.findViewById(R.id.soruDraw)
    val erase: Button = root.findViewById(R.id.erase)
    val canvas: CanvasView = root.findViewById(R.id.canvas)
}
