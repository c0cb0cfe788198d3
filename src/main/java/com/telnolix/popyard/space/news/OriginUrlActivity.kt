/*
 * Shows a web page inside the app, with a given title in the toolbar. start packs the title and
 * URL into intent extras. onCreate binds the layout, installs the toolbar with an up arrow, then
 * calls setupUI. setupUI reads the extras, configures the WebView and loads the page. When no URL
 * arrives, a link is built from the title through HelpUtils.getSearchLink. When the title is
 * missing too, a message is shown instead. Up navigation acts like the back button.
 */
package com.telnolix.popyard.space.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.databinding.ActivityOriginUrlBinding

class OriginUrlActivity : AppCompatActivity() {

    companion object{
        const val TAG = "OriginUrlActivity"

        @JvmStatic
        fun start(context: Context, title: String, originUrl: String) {
            // The extra keys "title" and "originUrl" must match the ones setupUI reads back.
            val starter = Intent(context, OriginUrlActivity::class.java)
            starter.putExtra("title", title)
            starter.putExtra("originUrl", originUrl)
            context.startActivity(starter)
        }
    }

    lateinit var binding: ActivityOriginUrlBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_origin_url)

        // The binding is what gives access to the toolbar and the webview below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_origin_url)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupUI()
    }

    fun setupUI(){
        val title = intent.getStringExtra("title")
        setTitle(title)

        val webSettings: WebSettings = binding.webview.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setUseWideViewPort(true)

        // Returning false from shouldOverrideUrlLoading makes the WebView follow links itself
        // instead of handing them to another app.
        binding.webview.setWebViewClient(object: WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false;
            }
        })

        // A missing extra becomes an empty string, so a null URL and an empty URL both take the
        // fallback path.
        var originUrl = intent.getStringExtra("originUrl") ?: ""
        if( originUrl.isEmpty() ){
            if( title != null && title.isNotEmpty() ){
                originUrl = HelpUtils.getSearchLink(title)
            }else{
                MyMessage.captainShowNote(this, "unknown error", "Error")
            }
        }
        binding.webview.loadUrl(originUrl)
    }

    /**
     * Returns true to report the up event as handled after delegating to the back behaviour.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
