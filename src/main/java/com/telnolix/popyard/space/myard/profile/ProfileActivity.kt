/*
 * Shows the profile screen: it inflates the data-bound layout, installs its toolbar as the action
 * bar, and enables the Up arrow, which behaves like Back. Other screens open it through the
 * companion `start` helper.
 */
package com.telnolix.popyard.space.myard.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.ActivityProfileBinding

class ProfileActivity : AppCompatActivity() {

    companion object {
        const val TAG = "PortalActivity"
        /**
         * Needs only a Context, with no extras, so any caller can open the screen.
         */
        fun start(context: Context) {
            val intent = Intent(context, ProfileActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        setSupportActionBar(binding.infoToolbar)
        //	 display backward
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.profile)
    }

    /**
     * Handles the toolbar's Up arrow as a Back press, so it returns to whichever screen opened the
     * activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
