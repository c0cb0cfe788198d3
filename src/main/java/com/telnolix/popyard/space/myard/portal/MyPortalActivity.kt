/*
 * Hosts the portal screens under a toolbar with an up arrow. The up arrow is routed to the back
 * action, so it behaves like the system back button. start launches the activity from a given
 * Context with no extras.
 */
package com.telnolix.popyard.space.myard.portal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.ActivityMyportalBinding

class MyPortalActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMyportalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Data binding sets the content view and gives typed access to infoToolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myportal)

        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.portal)

    }


    override fun onSupportNavigateUp(): Boolean {
        // Delegates to back handling, then returns true to mark the up event as handled.
        onBackPressed()
        return true
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, MyPortalActivity::class.java)
            context.startActivity(starter)
        }
        const val TAG = "PortalActivity"
    }
}
