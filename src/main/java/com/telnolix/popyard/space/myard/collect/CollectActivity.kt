/*
 * Shows the user's collections screen: it inflates the data-bound layout, makes the toolbar the
 * action bar with an up arrow, and sets the title. Up navigation is sent to the normal back
 * handling. When the activity is destroyed it resets MyCollectListData, the shared store the list
 * reads from, because that store outlives this screen.
 */
package com.telnolix.popyard.space.myard.collect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.ActivityCollectBinding

class CollectActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCollectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collect)

        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.collect)
    }

    override fun onDestroy() {
        super.onDestroy()
        // MyCollectListData is a singleton that lives beyond this activity, so it is reset when
        // this screen goes away.
        MyCollectListData.reset()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts exactly like back, and returning true marks the event as handled.
        onBackPressed()
        return true
    }

    companion object {
        const val TAG = "CollectActivity"

        fun start(context: Context) {
            context.startActivity(Intent(context, CollectActivity::class.java))
        }
    }
}
