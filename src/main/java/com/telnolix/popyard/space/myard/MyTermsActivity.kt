/*
 * Shows the terms layout as it is. Unlike the about and contact screens, no toolbar, title or Up
 * navigation is set.
 */
package com.telnolix.popyard.space.myard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telnolix.popyard.space.R

class MyTermsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)
    }
}
