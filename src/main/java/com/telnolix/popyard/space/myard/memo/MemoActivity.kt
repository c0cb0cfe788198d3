/*
 * Hosts the memo screens: it inflates activity_mymemo, installs its toolbar as the action bar with
 * an up arrow, and resets the shared MyMemoListData when the activity is destroyed.
 */
package com.telnolix.popyard.space.myard.memo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.ActivityMymemoBinding

class MemoActivity : AppCompatActivity() {

    companion object {
        const val TAG = "MemoActivity"

        fun start(context: Context) {
            val intent = Intent(context, MemoActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMymemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mymemo)

        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setTitle(getString(R.string.mymemo))
    }

    override fun onDestroy() {
        super.onDestroy()

        MyMemoListData.reset()
    }

    /**
     * The toolbar's up arrow acts like the back button; returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
