/*
 * Shows the reset-password screen. start launches it with an explicit Intent from any Context.
 * onCreate inflates the data-binding layout, sets its toolbar as the action bar with an up arrow
 * and sets the title.
 */
package com.telnolix.popyard.space.myard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.ActivityResetPasswordBinding

class ResetPasswordActivity : AppCompatActivity() {
    companion object {
        const val TAG = "ResetPasswordActivity"

        fun start(context: Context) {
            val starter = Intent(context, ResetPasswordActivity::class.java)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivityResetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.reset_password)
    }

    /**
     * Up simply finishes this activity, returning to whatever screen launched it. Returning true
     * marks the up press as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
