/*
 * Hosts the registration screen. It inflates its layout with data binding, installs the layout's
 * toolbar as the action bar with an up arrow, and sets its title from a string resource.
 */
package com.telnolix.popyard.space.myard

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.ActivityRegisterBinding

class RegisterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)

        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.register)

    }

    /**
     * Pressing up finishes this activity rather than navigating to a declared parent, returning to
     * whichever screen launched it. Returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val TAG = "RegisterActivity"

        /**
         * Starts RegisterActivity from the given context with no extras.
         */
        fun start(context: Context){
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }
}
