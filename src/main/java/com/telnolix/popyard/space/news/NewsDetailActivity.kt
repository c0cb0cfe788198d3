/*
 * Shows the pages of the news item selected in TabNewsManager, fetching them through
 * NewsDetailViewModel and listing them with NewsDetailAdapter. onCreate binds the item, the layout
 * and the view model. Each onResume resets the detail and starts a fresh fetch, and the load-more
 * listener asks for later pages. Every result, including collect results, comes back through one
 * LiveData observer that dispatches on the "object_name" key. Two flags track the activity
 * indicator and an outstanding load-more so that whichever handler runs finishes them.
 */
package com.telnolix.popyard.space.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
import com.telnolix.popyard.space.databinding.ActivityNewsDetailBinding
import com.telnolix.popyard.space.forum.NewsLabels
import com.telnolix.popyard.space.forum.TopicDetailActivity
import com.telnolix.popyard.space.forum.TopicDetailItem
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.post.BasePostActivity
import com.telnolix.popyard.space.video.TabVideoManager
import com.telnolix.popyard.space.video.VideoDetail
import com.telnolix.popyard.space.video.VideoDetailActivity

class NewsDetailActivity : BasePostActivity() {
    /**
     * True from setupData until a result handler stops the indicator; checking it keeps
     * stopActivityIndicator from running twice for one fetch.
     */
    private var isDogRunning: Boolean = false
    private var isLoadingMore: Boolean = false
    private lateinit var binding:ActivityNewsDetailBinding
    private lateinit var viewModel: NewsDetailViewModel
    /**
     * setupFloatingButton is called from both onResume and successHandler; this flag makes it show
     * the button and attach the listener only the first time a video URL is present.
     */
    private var flbDone: Boolean = false
    /**
     * Taken from TabNewsManager in onCreate; later methods read newsDetailItem with !!, relying on
     * createNewsDetailItem having run first.
     */
    private lateinit var newsItem: NewsItem

    companion object {
        const val TAG = "NewsDetailActivity"

        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, so the caller must set TabNewsManager.currentSelectedNewsItem
            // before starting.
            Intent(context, NewsDetailActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with the app's locale so resources resolve in the chosen
        // language; a null context throws here.
        super.attachBaseContext(PopYardManager.setLocaleLanguageWithoutRestore(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = "news"
        // admob
        AdMobManagerForDetail.loadNativeAds()

        // The detail item must be created before setupUI, which hands newsDetailItem!! to the
        // adapter.
        newsItem = TabNewsManager.currentSelectedNewsItem
        newsItem.createNewsDetailItem()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail)
        setSupportActionBar(binding.toolbar)
        val factory = ViewModelProvider.NewInstanceFactory()
        viewModel = ViewModelProvider(this, factory).get(NewsDetailViewModel::class.java)
        // Add Up Button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The observer is registered before onResume triggers the first fetch, so no result is
        // missed.
        setupObserver()
        this.setupUI()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(optionMenu: Menu): Boolean {
        super.onCreateOptionsMenu(optionMenu)
        menuInflater.inflate(R.menu.options_collect_and_share, optionMenu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share -> {
                doShare()
                true
            }

            R.id.collect -> {
                // Collecting needs a logged-in user, while sharing does not.
                if (!TabMeManager.isLogin) {
                    // must login, open login activity
                    CollectAndShare.popupLogin(this)
                } else {
                    doCollect()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every return to the screen, so the list is reset and reloaded from the start each
     * time.
     */
    override fun onResume() {
        super.onResume()
        val path = TabNewsManager.currentSelectedNewsItem.path
        // A non-empty path becomes the title in upper case. Otherwise the title joins the news
        // string and the active tab's label with a small square. For example, label "world" gives
        // "NEWS ▪︎ WORLD" when the string is "News".
        title = if (path.isNotEmpty()) {
            path.uppercase()
        } else {
            val index = TabNewsManager.currentActiveTabIndex
            val label = NewsLabels.getTheLabelAt(index)
            "${getString(R.string.news).uppercase()} \u25aa\ufe0e ${label.uppercase()}"
        }
        // flb
        this.setupFloatingButton()
        // load data
        this.setupData()
    }

    fun setupUI() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // The adapter gets the same detail object that fetch fills, so notifyDataSetChanged in
        // successHandler is enough to show new pages.
        val adapter = NewsDetailAdapter(newsItem.newsDetailItem!!)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnLoadMoreListener {
            loadMoreData()
        }
    }

    private fun setupData() {
        // Setting isDogRunning here lets the first result of any kind stop the spinner.
        newsItem.newsDetailItem!!.reset()
        isDogRunning = true
        startActivityIndicator(binding.activityImageView, false)
        viewModel.fetch(newsItem)
    }

    private fun loadMoreData() {
        val newsDetailItem = newsItem.newsDetailItem!!
        // With no more pages, the footer is marked finished and no request is made.
        if (!newsDetailItem.hasMoreData()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        // Drops repeat load-more events while one fetch is still in flight. The flag is cleared
        // in successHandler and errorHandler, so either result allows further loads.
        if (isLoadingMore) {
            return
        }
        isLoadingMore = true
        viewModel.fetch(newsItem)
    }

    private fun setupObserver() {
        viewModel.fetchResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    this.successHandler(it.dict)
                }
                Status.ERROR -> {
                    this.errorHandler(it.message)
                }
                else -> {}
            }
        }
    }

    private fun successHandler(dict: Map<String, String>) {
        // A missing "object_name" yields "", which falls to the else branch and only finishes the
        // refresh.
        when(dict.getOrDefault("object_name", "")) {
            "message" -> {
                // Server messages and warnings are both shown as error notes, with a fallback text
                // when the key is absent.
                val message:String = dict.getOrDefault("message", "unknown error")
                MyMessage.captainShowNote(this, message, "Error")
            }
            "warning" -> {
                val message:String = dict.getOrDefault("warning", "unknown error")
                MyMessage.captainShowNote(this, message, "Error")
            }
            "newspage" -> {
                setupFloatingButton()
                // postId and descendants are inherited from BasePostActivity and feed the remark
                // button below.
                postId = newsItem.newsDetailItem?.postId ?: 0
                descendants = newsItem.newsDetailItem?.descendant ?: 0
                showBrowseRemarkButton()
                binding.recyclerView.adapter?.notifyDataSetChanged()
                // sync with server
                val lan = newsItem.newsDetailItem!!.lan
                val url = newsItem.newsDetailItem!!.plusURL
                val sid = newsItem.newsDetailItem!!.sid
                val id = newsItem.newsDetailItem!!.id
                // doPlus is sent for every page loaded.
                viewModel.doPlus(lan, url, sid, id, null)
                // The read-list entry and the footprint are recorded only for the first page, so
                // loading later pages doesn't repeat them.
                if (newsItem.newsDetailItem!!.pageNumber == 1) {
                    MyReadListManager.addItem(MyReadType.News, newsItem.serverId, id)
                    // footprint
                    val uploadTime = newsItem.newsDetailItem!!.date
                    viewModel.doFootPrint(lan, sid, id, uploadTime)
                }
            }
            "collect_done" -> {
                // The indicator is stopped here, so the common block below finds the flag false
                // and skips it.
                if (isDogRunning) {
                    stopActivityIndicator(binding.activityImageView, true)
                    isDogRunning = false
                }
                doneCollect()
            }
            else -> {
                binding.refreshLayout.finishRefresh(true)
            }
        }
        // common
        if (isDogRunning) {
            stopActivityIndicator(binding.activityImageView, true)
            isDogRunning = false
        }
        // check more data
        val pageNumber = newsItem.newsDetailItem?.pageNumber!!
        val maxPage = newsItem.newsDetailItem?.pageTotal!!
        if (pageNumber > maxPage) {
            binding.refreshLayout.finishRefreshWithNoMoreData()
            binding.anchor.setNoMoreData(true)
            isLoadingMore = false
        } else if (isLoadingMore) {
            binding.refreshLayout.finishLoadMore(true)
            isLoadingMore = false
        }
    }

    private fun errorHandler(error: String) {
        if (isDogRunning) {
            stopActivityIndicator(binding.activityImageView, true)
            isDogRunning = false
        }
        // A failed load-more is reported as failed and the flag is cleared so another attempt can
        // start.
        if (isLoadingMore) {
            binding.refreshLayout.finishLoadMore(false)
            isLoadingMore = false
        }
        MyMessage.captainShowNote(this, error, "Error")
    }

    private fun setupFloatingButton() {
        if (newsItem.newsDetailItem!!.videoURL.isNotEmpty() && !flbDone) {
            binding.flb.visibility = View.VISIBLE
            flbDone = true
            binding.flb.setOnClickListener {
                go2Video(newsItem.newsDetailItem!!.videoURL)
            }
        }
    }

    private fun go2Video(videoURL: String) {
        // The URL must contain "?", and each parameter must contain "=", with numeric id and sid
        // values; otherwise the indexing or toInt throws. For example,
        // "…show.cgi?lan=en&id=12&sid=3" gives lan "en", id 12 and sid 3, and unknown keys are
        // ignored.
        val parts = videoURL.split("?")
        // Only the show.cgi path is rewritten to the worker.cgi path; the query string is parsed
        // separately.
        val url = parts[0].replace("media-host.example/cgi-mod/show.cgi", "video-host.example/cgi-mod/worker.cgi")
        val params = parts[1]
        var lan = ""
        var id = 0
        var sid = 0
        for (item in params.split("&")) {
            val ps = item.split("=")
            when(ps[0]) {
                "id" -> id = ps[1].toInt()
                "lan" -> lan = ps[1]
                "sid" -> sid = ps[1].toInt()
            }
        }
        val video = VideoDetail(lan, id, sid, url, "", newsItem.newsDetailItem?.getVideoTitle() ?: "")
        // The video is handed over through TabVideoManager because start receives only the
        // context.
        TabVideoManager.currentSelectedVideo = video
        VideoDetailActivity.start(this)
    }

    private fun showBrowseRemarkButton() {
        postId = newsItem.newsDetailItem?.postId ?: 0
        descendants = newsItem.newsDetailItem?.descendant ?: 0
        // Skipped when no fragment is active.
        mCurrentActiveFragment?.showBrowseRemarkButton(
            "news",
            "news",
            rootId,
            postId,
            descendants
        )
    }

    override fun gotoPostEditor(fragment: Fragment) {
        this.gotoPostEditor(fragment, binding.constraintLayout, binding.postContainer.id)
    }

    override fun gotoPostBrowse(fragment: Fragment) {
        // Missing detail values fall back to an empty URL, the app language and zero ids;
        // avatarIndex -1 is passed as given.
        val bundle = Bundle()
        bundle.putString("from", "news")
        bundle.putBoolean("isExpandTree", true)
        bundle.putString("url", this.newsItem.newsDetailItem?.forumURL ?: "")
        bundle.putString("lan", this.newsItem.newsDetailItem?.lan ?: PopYardManager.language)
        bundle.putInt("serverId", this.newsItem.newsDetailItem?.forumServerId ?: 0)
        bundle.putInt("postId", this.newsItem.newsDetailItem?.postId ?: 0)
        bundle.putInt("avatarIndex", -1)
        TopicDetailActivity.start(this, bundle)
        // This activity finishes so that the topic screen replaces it rather than stacking on top.
        this.finish()
    }

    override fun gotoPostBar(fragment: Fragment) {
        this.gotoPostBar(fragment, binding.constraintLayout, binding.postContainer.id)
    }

    override fun getPostParams(): MutableMap<String, String> {
        // A post template in which every value is a string. Only lan, newsId and newsServerId come
        // from the item; the other fields are empty or "0".
        return mutableMapOf(
            Pair("url", ""),
            Pair("lan", this.newsItem.lan),
            Pair("type", "news"),
            Pair("memoId", 0.toString()),
            Pair("title", ""),
            Pair("content",""),
            Pair("signature",""),
            Pair("parentId", 0.toString()),
            Pair("forumId", 0.toString()),
            Pair("forumServerId", 0.toString()),
            Pair("newsId", this.newsItem.id.toString()),
            Pair("newsServerId", this.newsItem.serverId.toString())
        )
    }

    override fun getTopicDetail(): TopicDetailItem {
        return TopicDetailItem()
    }

    private fun doCollect() {
        // The outcome arrives through the same observer and is handled by successHandler under
        // "collect_done".
        viewModel.collect(newsItem.lan, newsItem.serverId, newsItem.id, newsItem.title, "news")
    }

    private fun doneCollect() {
        Toast.makeText(applicationContext, getString(R.string.news_collect_done), Toast.LENGTH_LONG).show()
    }

    private fun doShare() {
        CollectAndShare.share(
            this,
            "news",
            newsItem.lan,
            newsItem.serverId,
            newsItem.id,
            newsItem.title
        )
    }

}
