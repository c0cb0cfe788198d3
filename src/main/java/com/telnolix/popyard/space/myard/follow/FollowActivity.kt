/*
 * Shows the user's follows screen: onCreate inflates activity_follow through data binding,
 * installs its toolbar as the action bar with an up arrow and sets the title from my_follows. Up
 * navigation is routed to onBackPressed, and start opens the screen from any Context.
 */
package com.telnolix.popyard.space.myard.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.ActivityFollowBinding

class FollowActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFollowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follow)
        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.my_follows)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }



    companion object {
        const val TAG = "FollowActivity"

        fun start(context: Context) {
            context.startActivity(Intent(context, FollowActivity::class.java))
        }
    }
}
