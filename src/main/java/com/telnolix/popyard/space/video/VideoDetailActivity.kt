/*
 * Shows one video collection full-screen: it picks either the Twitter WebView or the 16:9 WebView
 * from the shared TabVideoManager.currentSelectedVideo, then asks VideoDetailViewModel to fetch.
 * Fetch and collect results come back through the single fetchResult observer, which dispatches on
 * the result's object_name. A horizontal carousel lets the user switch clips. Each switch updates
 * currentSelectedIndex and reloads the WebView through setupCurrentVideo. The toolbar menu offers
 * collect, which requires login, and share.
 */
package com.telnolix.popyard.space.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.admob.AdMobManagerForDetail
import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.MyReadListManager
import com.telnolix.popyard.space.common.MyReadType
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.ActivityVideoDetailBinding
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import java.util.Locale

class VideoDetailActivity : AppCompatActivity() {
    companion object {
        const val TAG = "VideoDetailActivity"
        /**
         * Launches with no extras, so the tabTitle extra read in setupUI is null for activities
         * started here.
         */
        fun start(context: Context) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            context.startActivity(intent)
        }

    }

    private lateinit var binding: ActivityVideoDetailBinding

    /**
     * Created lazily through the activity's ViewModelStore, so the same instance is returned
     * across configuration changes.
     */
    private val viewModel: VideoDetailViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(VideoDetailViewModel::class.java)
    }

    /**
     * Position in currentSelectedVideo.videos of the clip being shown. It is reset to 0 when a
     * fetch succeeds.
     */
    private var currentSelectedIndex = 0
    /**
     * Points at whichever of the two bound WebViews onCreate made visible.
     */
    private lateinit var webView: WebView



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_detail)
        // The source comparison ignores case, so "Twitter" and "TWITTER" also select the Twitter
        // view. INVISIBLE keeps the hidden view's layout space.
        if(TabVideoManager.currentSelectedVideo.source.lowercase(Locale.ROOT)=="twitter") {
            binding.webview169.visibility = View.INVISIBLE
            binding.webviewTwitter.visibility = View.VISIBLE
            webView = binding.webviewTwitter
        } else {
            binding.webviewTwitter.visibility = View.INVISIBLE
            binding.webview169.visibility = View.VISIBLE
            webView = binding.webview169
        }
        AdMobManagerForDetail.loadNativeAds()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // webView must already be assigned here because setupUI reads the lateinit property
        // immediately.
        setupObserver()
        setupUI()
        setupData()
    }

    override fun onCreateOptionsMenu(optionMenu: Menu): Boolean {
        super.onCreateOptionsMenu(optionMenu)

        menuInflater.inflate(R.menu.options_collect_and_share_video, optionMenu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.collect -> {
                // Collecting is only attempted when logged in; otherwise a login prompt is shown
                // and the item still counts as handled.
                if (!TabMeManager.isLogin) {
                    CollectAndShare.popupLogin(this)
                } else {
                    doCollect()
                }
                true
            }
            R.id.share -> {
                doShare()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    fun setupUI() {
        val title = intent.getStringExtra("tabTitle")
        setTitle(title)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.carouselRV.layoutManager = layoutManager
        // The adapter receives the index value at construction; later selections reach it only
        // through the notifyDataSetChanged call in the click handler.
        val adapter = VideoCarouselAdapter(currentSelectedIndex)

        adapter.setOnItemClickListener(object : VideoCarouselAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                currentSelectedIndex = position
                setupCurrentVideo()
                adapter.notifyDataSetChanged()
            }
        })
        binding.carouselRV.adapter = adapter


        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = false
        webView.settings.loadWithOverviewMode = true
        webView.settings.allowFileAccess = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        webView.settings.domStorageEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.defaultTextEncodingName = "UTF-8"
        webView.settings.userAgentString =
            "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17"
        // Returning false lets the WebView load every navigated URL itself instead of passing it
        // to another app.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }
        webView.webChromeClient = WebChromeClient()
    }

    private fun setupData() {
        viewModel.fetch()
    }

    private fun setupObserver() {
        viewModel.fetchResult.observe(this){ result ->
            when(result.status){
                Status.SUCCESS -> changedVideoDetail(result.dict)
                Status.LOADING -> startActivityIndicator(binding.activityImageView, false)
                Status.ERROR -> changedVideoDetailError(result.message)
                else -> {}
            }
        }
    }


    private fun changedVideoDetail(dict: Map<String, String>) {
        // A missing object_name becomes "", which matches no branch and falls through to the
        // generic error note at the end.
        val key = dict.getOrDefault("object_name","")
        when(key) {
            "videos" -> {
                title = TabVideoManager.currentSelectedVideo.title
                binding.carouselRV.adapter?.notifyDataSetChanged()
                stopActivityIndicator(binding.activityImageView, true)
                // With exactly one clip the carousel is hidden, because there is nothing to switch
                // between.
                if(TabVideoManager.currentSelectedVideo.videos.size==1)
                    binding.carouselRV.visibility = View.INVISIBLE
                // This resets to the first clip so a fresh result always starts from index 0.
                currentSelectedIndex = 0
                setupCurrentVideo()

                return
            }
            "message" -> {
                // An example: {"object_name":"message"} with no "message" key shows "unknown
                // error".
                val ms = dict.getOrDefault("message", "unknown error")
                MyMessage.captainShowNote(this, ms, "Error")
                return
            }
            "warning" -> {
                val ms = dict.getOrDefault("warning", "unknown error")
                MyMessage.captainShowNote(this, ms, "Error")
                return
            }
            "collect_done" -> {
                doneCollect()
                return
            }

        }

        MyMessage.captainShowNote(this, "unknown error", "Error")
    }

    private fun changedVideoDetailError(error: String){
        stopActivityIndicator(binding.activityImageView, false)
        MyMessage.showError(this, error)
    }

    private fun setupCurrentVideo() {
        val currentVideoDetail = TabVideoManager.currentSelectedVideo
        // An empty list or an index at or past the end leaves the current page and title untouched
        // and skips doPlus.
        if (currentVideoDetail.videos.size > 0 && currentSelectedIndex < currentVideoDetail.videos.size) {
            val item = currentVideoDetail.videos[currentSelectedIndex]
            val title = item.title
            var url = item.url
            this.title = title
            val lan = currentVideoDetail.lan
            val server_id = currentVideoDetail.serverId
            val tab_id = currentVideoDetail.id
            val url_plus = item.url_plus

            // The collection is recorded in the read list only when its first clip is shown, not
            // on every carousel switch.
            if (currentSelectedIndex == 0) {
                MyReadListManager.addItem(
                    MyReadType.Video,
                    server_id,
                    tab_id
                )
            }
            if(item.source.lowercase(Locale.ROOT)=="twitter") {
                // The clip's content is inserted into the twitterTemplate text at its
                // "(((content)))" placeholder. It is loaded with a twitter.com base URL so
                // relative references resolve against that site.
                val text = twitterTemplate.replace("(((content)))", item.content, ignoreCase = false)
                webView.loadDataWithBaseURL("https://twitter.com", text, "text/html", "utf-8", null)
            } else {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "https:" + url
                }
                webView.loadUrl(url)
            }

            // This runs for both the Twitter branch and the URL branch, and it passes the url_plus
            // string for the selected clip.
            viewModel.doPlus(url_plus, lan, server_id, tab_id)
        }
    }

    private fun doCollect() {
        val currentVideoDetail = TabVideoManager.currentSelectedVideo
        // A result whose object_name is collect_done is routed by the fetchResult observer to
        // doneCollect.
        viewModel.collect(
            currentVideoDetail.lan,
            currentVideoDetail.serverId,
            currentVideoDetail.id,
            currentVideoDetail.title
        )
    }


    private fun doneCollect() {
        stopActivityIndicator(binding.activityImageView, false)
        val toast =
            Toast.makeText(
                applicationContext,
                getString(R.string.video_collect_done),
                Toast.LENGTH_LONG
            )
        toast.show()
    }

    private fun doShare() {
        val currentVideoDetail = TabVideoManager.currentSelectedVideo
        CollectAndShare.share(
            this,
            "video",
            currentVideoDetail.lan,
            currentVideoDetail.serverId,
            currentVideoDetail.id,
            currentVideoDetail.title
        )
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
