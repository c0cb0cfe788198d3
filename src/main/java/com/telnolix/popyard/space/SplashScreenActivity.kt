/*
 * Shows the current logo growing and fading in for two seconds, then replaces itself with
 * MainActivity without a transition animation.
 */
package com.telnolix.popyard.space

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.telnolix.popyard.space.databinding.ActivitySplashScreenBinding
import com.telnolix.popyard.space.model.PopYardManager

class SplashScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashScreenBinding

    companion object {
        private const val DELAY_MILLIS = 2_000L
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(PopYardManager.setLocaleLanguage(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        binding.logoImageView.setImageResource(PopYardManager.currentLogo)

        val pvhA = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val pvhX = PropertyValuesHolder.ofFloat("scaleX", 0.1f, 1f)
        val pvhY = PropertyValuesHolder.ofFloat("scaleY", 0.1f, 1f)
        // Alpha and both scales animate together, from 0 and 0.1 up to 1, over the same
        // DELAY_MILLIS the handler waits.
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.logoImageView, pvhA, pvhX, pvhY)
        objectAnimator.setDuration(DELAY_MILLIS)
        objectAnimator.start()

        Handler(Looper.getMainLooper()).postDelayed({
            // Finishing before starting MainActivity keeps the splash out of the back stack, and
            // the zero transition removes the switch animation.
            finish()
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(0, 0)
        }, DELAY_MILLIS)
    }
}
