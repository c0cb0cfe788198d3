/*
 * Shows the contact layout through data binding and turns its toolbar into the action bar with an
 * Up arrow. The title is the contact string in upper case, with Locale.ROOT.
 */
package com.telnolix.popyard.space.myard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.ActivityContactBinding
import java.util.Locale

class MyContactActivity : AppCompatActivity() {
    private lateinit var binding: ActivityContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityContactBinding>(this, R.layout.activity_contact)
        setSupportActionBar(binding.infoToolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        title = getString(R.string.contact).uppercase(Locale.ROOT)
    }

    /**
     * Up is handled like Back, so the user returns to the screen that opened this one.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
