/*
 * Finds the level label, picture, erase button, drawing surface and banner at construction, with
 * none of the shared quiz views; DrawTest reads imageView6's drawable to see which picture the
 * quiz handed over.
 */
package com.rendanix.storm.quiz.challenge.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.gms.ads.AdView
import com.rendanix.storm.quiz.challenge.CanvasView
import com.rendanix.storm.quiz.challenge.R

/**
 * The views of activity_draw_resim.
 */
class BindingDrawResimActivity(root: View) : ViewDataBinding(root) {
    val textViewLevel: TextView = root.findViewById(R.id.textViewLevel)
    val imageView6: ImageView = root.findViewById(R.id.imageView6)
    val erase: Button = root.findViewById(R.id.erase)
    val canvas: CanvasView = root.findViewById(R.id.canvas)
    val adView: AdView = root.findViewById(R.id.adView)
}
