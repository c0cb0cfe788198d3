/*
 * Screen that sets the trash layout, uses its toolbar as the action bar with an Up button, and
 * shows the trash title in capitals; start() opens it from any context.
 */
package com.telnolix.popyard.space.myard.trash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.ActivityMytrashBinding
import java.util.Locale

class TrashActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMytrashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mytrash)

        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Locale.ROOT makes the upper-casing independent of the device language, so letters such
        // as i do not become a locale-specific capital.
        title = getString(R.string.trash).uppercase(Locale.ROOT)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        const val TAG = "TrashActivity"
        fun start(context: Context) {
            context.startActivity(Intent(context, TrashActivity::class.java))
        }
    }
}
