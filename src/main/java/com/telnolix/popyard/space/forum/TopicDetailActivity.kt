/*
 * Shows one forum topic. setupInput reads the topic's identity from the launching Intent into a
 * TopicDetailItem, and NewsDetailViewModel fetches it; TopicDetailRVAdapter renders that same
 * item. Results come back through viewModel.fetchResult, and changedTopicDetail branches on the
 * response's "object_name". A "topic" response copies the root id, post id and descendant count
 * into the base activity's fields, shows the browse/remark button, and sends plus and star
 * requests. onCreate must run setupInput first, because the adapter, the observer's handlers and
 * every fetch read the lateinit topicDetailItem that it creates.
 */
package com.telnolix.popyard.space.forum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.ActivityTopicDetailBinding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.news.NewsDetailViewModel
import com.telnolix.popyard.space.post.BasePostActivity
import java.util.Locale

class TopicDetailActivity : BasePostActivity() {
    companion object {
        const val TAG = "TopicDetailActivity"

        /**
         * All extras in params are copied; setupInput reads "from", "lan", "isExpandTree",
         * "avatarIndex", "postId", "serverId" and "url", and any missing key falls back to its
         * default there.
         */
        fun start(context: Context, params: Bundle) {
            val starter = Intent(context, TopicDetailActivity::class.java)
            starter.putExtras(params)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivityTopicDetailBinding
    private lateinit var topicDetailItem: TopicDetailItem
    private var avatarIndex: Int = 0
    private var isExpandTree: Boolean = false
    private var lan: String = ""

    /**
     * Created on first access and scoped to this activity; NewInstanceFactory builds it through
     * its no-argument constructor.
     */
    private val viewModel: NewsDetailViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(
            NewsDetailViewModel::class.java
        )
    }

    /**
     * Every value is a string. parentId and forumId come from whatever topicDetailItem holds when
     * this is called, so they carry fetched values only after a "topic" response.
     */
    override fun getPostParams(): MutableMap<String, String> {
        return mutableMapOf<String, String>(
            "url" to "",
            "lan" to topicDetailItem.lan,
            "type" to "topic",
            "memoId" to "0",
            "title" to "",
            "content" to "",
            "signature" to "",
            "parentId" to topicDetailItem.rootId.toString(),
            "forumId" to topicDetailItem.forumId.toString(),
            "forumServerId" to topicDetailItem.serverId.toString(),
            "newsId" to "0",
            "newsServerId" to "0"
        )
    }

    /**
     * Hands out the same instance that the adapter and the ViewModel use, not a copy.
     */
    override fun getTopicDetail(): TopicDetailItem {
        return topicDetailItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_topic_detail
        )
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupInput()
        setupObserver()
        setupUI()
        setupData()
    }

    override fun onCreateOptionsMenu(optionMenu: Menu): Boolean {
        super.onCreateOptionsMenu(optionMenu)
        // Adds the collect and share actions; returning true makes the menu show.
        menuInflater.inflate(R.menu.options_collect_and_share, optionMenu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.collect -> {
                // Collecting needs a logged-in user, otherwise a login popup is shown; the tap is
                // consumed either way.
                if (!TabMeManager.isLogin) {
                    CollectAndShare.popupLogin(this)
                } else {
                    doCollect()
                }
                return true
            }
            R.id.share -> {
                doShare()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Replaces the title set in setupUI each time the activity resumes; Locale.ROOT keeps the
        // uppercasing the same whatever the device locale is.
        title = getString(R.string.news_topic).uppercase(Locale.ROOT)
    }

    private fun setupInput() {
        // from is a base-class field that defaults to "news" when the extra is absent.
        from = intent.getStringExtra("from") ?: "news"
        lan = intent.getStringExtra("lan") ?: PopYardManager.language
        isExpandTree = intent.getBooleanExtra("isExpandTree", false)
        // A missing index gives -1, which goes both to the item's author and to the adapter.
        avatarIndex = intent.getIntExtra("avatarIndex", -1)

        //topic information
        val postId = intent.getIntExtra("postId", 0)
        val serverId = intent.getIntExtra("serverId", 0)
        val url = intent.getStringExtra("url") ?: ""

        // A fresh item with only the identity fields set; changedTopicDetail later reads rootId,
        // descendant and the URLs from this item, not from the result map.
        topicDetailItem = TopicDetailItem()
        topicDetailItem.id = postId
        topicDetailItem.serverId = serverId
        topicDetailItem.url = url
        topicDetailItem.lan = lan
        topicDetailItem.author.avatarIndex = avatarIndex
        topicDetailItem.adBit = 0
    }

    fun setupUI() {
        setTitle(i18n(R.string.forum_topic))
        //recyclerview
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.adapter = TopicDetailRVAdapter(topicDetailItem, avatarIndex)
        // Load-more repeats the full detail fetch for the same item. A "topic" response or an
        // error ends the load-more.
        binding.refreshLayout.setOnLoadMoreListener { loadMoreData() }

    }

    fun setupData() {
        viewModel.fetchTopicDetail(topicDetailItem)
    }

    fun setupObserver() {
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.fetchResult.observe(this, {
            when(it.status) {
                Status.SUCCESS -> {
                    changedTopicDetail(it.dict)
                }
                Status.LOADING -> {
                    binding.activityImageView.startActivityIndicator(false)
                }
                Status.ERROR -> {
                    changedTopicDetailError()
                }
                else -> {

                }
            }
        })
    }


    private fun changedTopicDetail(dict: Map<String, String>) {
        // Runs before the branch, so every successful result redraws the list, whatever its
        // object_name.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        binding.activityImageView.stopActivityIndicator(true)
        // A missing key yields "", which falls into the else branch.
        when(dict.getOrDefault("object_name", "")){
            "topic" ->{
                binding.recyclerView.adapter?.notifyDataSetChanged()
                binding.refreshLayout.finishLoadMore(true)
                // These are base-class fields, and showBrowseRemarkButton reads them right after
                // they are set.
                rootId = topicDetailItem.rootId
                postId = topicDetailItem.id
                descendants = topicDetailItem.descendant
                showBrowseRemarkButton()

                //post plus to server
                val lan = topicDetailItem.lan
                val serverId = topicDetailItem.serverId
                // This local shadows the field with the same value.
                val rootId = rootId
                val plusURL = topicDetailItem.plusURL
                val starURL = topicDetailItem.starURL
                val forumId = topicDetailItem.forumId
                val userId = topicDetailItem.author.id
                // Both requests are sent on every "topic" response, so a load-more repeats them.
                viewModel.doPlus(lan, plusURL, serverId, rootId, "post")
                viewModel.doStar(lan, starURL, forumId, userId)

            }
            "message" -> {
                val message = dict.getOrDefault("message", "unknown error")
                MyMessage.captainShowNote(this, message, "Error")
            }
            "warning" -> {
                val message = dict.getOrDefault("warning", "unknown error")
                MyMessage.captainShowNote(this, message, "Error")
            }
            "collect_done" -> {
                doneCollect()
            }
            else -> {
                // The else branch ends a pull-to-refresh; only a "topic" response or an error ends
                // a load-more.
                binding.refreshLayout.finishRefresh(true)
            }
        }
        // Runs after every successful result of any kind, so with isExpandTree set, the browse
        // view is opened again on each response.
        if (isExpandTree) {
            gotoPostBrowse(mCurrentActiveFragment!!)
        }
    }

    /**
     * Stops the spinner and ends any load-more; no error text is shown.
     */
    private fun changedTopicDetailError() {
        binding.activityImageView.stopActivityIndicator(false)
        binding.refreshLayout.finishLoadMore(false)
    }

    private fun showBrowseRemarkButton() {
        // Does nothing when there is no active fragment.
        mCurrentActiveFragment?.showBrowseRemarkButton(
                "topic","news", rootId, postId, descendants
        )
    }

    /**
     * Sends the same request as setupData, for the same item.
     */
    private fun loadMoreData() {
        viewModel.fetchTopicDetail(topicDetailItem)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun doCollect() {
        // Collecting uses rootId, while sharing uses id; the toast from doneCollect shows only
        // when a "collect_done" result comes back through the observer.
        val lan = topicDetailItem.lan
        val serverId = topicDetailItem.serverId
        val title = topicDetailItem.title
        val rootId = topicDetailItem.rootId
        viewModel.collect(lan, serverId, rootId, title, "topic")
    }

    private fun doneCollect() {
        Toast.makeText(
                applicationContext, getString(R.string.topic_collect_done),
                Toast.LENGTH_LONG
        ).show()
    }

    private fun doShare() {
        // title is the fetched one and may still be the item's default if no topic has loaded yet.
        CollectAndShare.share(
                this,"topic",
                topicDetailItem.lan, topicDetailItem.serverId,
                topicDetailItem.id, topicDetailItem.title)
    }

    override fun gotoPostEditor(fragment: Fragment) {
        // Each navigation override passes this layout and postContainer to the base-class
        // overload, so all post fragments share one container.
        gotoPostEditor(fragment, binding.constraintLayout, binding.postContainer.id)
    }

    override fun gotoPostBrowse(fragment: Fragment) {
        gotoPostBrowse(fragment, binding.constraintLayout, binding.postContainer.id)
    }

    override fun gotoPostBar(fragment: Fragment) {
        gotoPostBar(fragment, binding.constraintLayout, binding.postContainer.id)
    }
}
