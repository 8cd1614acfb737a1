/*
 * Fades in the splash image. When the animation ends, it opens MainScreenActivity and finishes
 * itself, so pressing back from the main screen does not return here.
 */
package com.rendanix.storm.quiz.challenge

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.rendanix.storm.quiz.challenge.shared.SharedPreferencesHelper
import org.koin.android.ext.android.inject

class SplashActivity : AppCompatActivity() {
    val sharedPreferences: SharedPreferencesHelper by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val imageView = findViewById<ImageView>(R.id.imageView)
        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein)
        imageView.startAnimation(fadeIn)
        // The listener is attached after startAnimation. This still works because the animation
        // only begins when the view is next drawn.
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(anim: Animation) {}
            override fun onAnimationEnd(anim: Animation) {

                val intent = Intent(this@SplashActivity, MainScreenActivity::class.java)
                startActivity(intent)
                // Removes the splash from the back stack.
                finish()
            }

            override fun onAnimationStart(anim: Animation) {}
        })
    }
}
