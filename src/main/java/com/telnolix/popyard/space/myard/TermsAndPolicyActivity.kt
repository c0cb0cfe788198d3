/*
 * Shows either the privacy policy or the terms as a local asset page in a WebView. The toolbar's
 * up button acts as back, and the base context is localized by PopYardManager. The caller picks
 * the page through the "indicator" extra.
 */
package com.telnolix.popyard.space.myard

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.ActivityTermsAndPolicyBinding
import com.telnolix.popyard.space.model.PopYardManager

class TermsAndPolicyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTermsAndPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_policy)
        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        bindUI()
    }

    override fun attachBaseContext(newBase: Context?) {
        // The !! throws if the framework passes a null context.
        super.attachBaseContext(PopYardManager.setLocaleLanguageWithoutRestore(newBase!!))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun bindUI() {
        // Only the exact value "Privacy" selects the policy. Any other value, or a missing extra
        // (which gives null), falls through to the terms.
        val uri: String = if(intent.getStringExtra("indicator") == "Privacy") {
            title = getString(R.string.privacy).uppercase()
            "file:///android_asset/" + TabMeManager.getCurrentPolicy()
        } else {
            title = getString(R.string.terms_title).uppercase()
            "file:///android_asset/" + TabMeManager.getCurrentTerms()
        }
        binding.webview.settings.setSupportZoom(true)
        binding.webview.loadUrl(uri)
    }
}
