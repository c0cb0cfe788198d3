/*
 * Shows one forum topic's detail as a list, loading it through a view model and reacting to each
 * result it posts. onCreate reads the intent extras and the topic last selected in
 * TabForumManager, registers the observer, builds the list and starts the fetch. The observer
 * sends each result by status, then by its "object_name", to code that refreshes the list, sends
 * plus and star requests, records the topic as read or shows messages. The collect and share menu
 * items and the post editor, browse and bar navigation from BasePostActivity all work from the
 * same topicItem.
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
import com.telnolix.popyard.space.admob.AdMobManagerForList
import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.MyReadListManager
import com.telnolix.popyard.space.common.MyReadType
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.ActivityForumDetailBinding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.post.BasePostActivity

class ForumDetailActivity : BasePostActivity() {
    companion object {
        const val TAG = "ForumDetailActivity"

        /**
         * setupInput reads these three extras back under the same keys, so a renamed key must be
         * changed in both places.
         */
        fun start(context: Context, isExpandTree: Boolean, avatarIndex: Int, from: String ) {
            val intent = Intent(context, ForumDetailActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("isExpandTree", isExpandTree)
            intent.putExtra("avatarIndex", avatarIndex)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityForumDetailBinding
    private lateinit var topicItem: TopicItem
    private var lan = ""
    private var isDogRunning = false
    private var isRefreshing = false
    private var avatarIndex = -1
    private var isExpandTree = false

    /**
     * NewInstanceFactory builds the view model through its no-argument constructor, and lazy
     * defers that until setupObserver first uses it during onCreate.
     */
    private val viewModel: ForumDetailViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ForumDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forum_detail)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Order matters: setupInput must fill topicItem and from before setupUI builds the title
        // and adapter, and the observer is registered before setupData starts the fetch.
        setupInput()
        setupObserver()
        setupUI()
        setupData()
        AdMobManagerForList.loadNativeAds()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(optionMenu: Menu): Boolean {
        super.onCreateOptionsMenu(optionMenu)
        menuInflater.inflate(R.menu.options_collect_and_share, optionMenu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.collect -> {
                // Collecting needs a logged-in user; otherwise the login popup is shown, and the
                // item still counts as handled.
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
            else ->
                return super.onOptionsItemSelected(item)
        }
    }

    private  fun setupInput() {
        lan = PopYardManager.language
        // toString turns a missing extra into the text "null", which setupUI's when handles like
        // any unknown source, giving the forum header.
        from = intent.getStringExtra("from").toString()
        avatarIndex = intent.getIntExtra("avatarIndex", -1)
        isExpandTree = intent.getBooleanExtra("isExpandTree", false)
        // The topic comes from the forum manager's current selection, not from the intent, so it
        // must be set before this activity starts.
        topicItem  = TabForumManager.currentSelectedForumItem
    }

    fun setupUI() {
        val topic = getString(R.string.topic).uppercase()
        // The header comes from the navigation source; for example, from = "news" gives the
        // uppercased news string, then a small square separator, then the uppercased topic string.
        val header = when (from) {
            "post" -> getString(R.string.post).uppercase()
            "forum" -> getString(R.string.forum).uppercase()
            "news" -> getString(R.string.news).uppercase()
            "collect" -> getString(R.string.collect).uppercase()
            else -> getString(R.string.forum).uppercase()
        }

        title = "$header \u25aa\ufe0e $topic"
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.recyclerView.adapter = ForumDetailRVAdapter(topicItem, avatarIndex)
        // Both refresh and load-more are marked as having no more data, so the layout offers no
        // paging for this list.
        binding.refreshLayout.finishRefreshWithNoMoreData()
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    fun setupData() {
        // isDogRunning records that the indicator was started, so the observer stops it only once.
        startActivityIndicator(binding.activityImageView, false)

        isDogRunning = true

        // createTopicDetailItem must run before the calls below, which force-unwrap
        // topicDetailItem; reset clears any state left from an earlier visit to the same
        // topic before it is fetched again.
        topicItem.createTopicDetailItem()
        topicItem.topicDetailItem?.reset()
        TabForumManager.currentSelectedTopicDetail = topicItem.topicDetailItem!!
        viewModel.fetch(topicItem.topicDetailItem!!)
    }

    fun setupObserver() {
        // observe(this) ties delivery to the activity lifecycle; after any result, success, error
        // or other, the indicator and any active refresh are stopped.
        viewModel.fetchResult.observe(this){ processResult ->
            when (processResult.status) {
                Status.SUCCESS -> {
                    successHandler(processResult.dict)
                }
                Status.ERROR -> {
                    errorHandler(processResult.message)
                }
                else -> {
                }
            }

            if (isDogRunning) {
                stopActivityIndicator(binding.activityImageView, true)
                isDogRunning = false
            }

            if (isRefreshing) {
                binding.refreshLayout.finishRefresh()
                isRefreshing = false
            }
        }
    }

    private fun successHandler(dict: Map<String, String>) {
        // The "object_name" value tells which request the result answers; a missing key gives ""
        // and falls to the else branch, which only finishes the refresh.
        val objectName = dict.getOrDefault("object_name", "")
        when(objectName) {
            "topic" -> {
                binding.recyclerView.adapter?.notifyDataSetChanged()

                // These inherited fields are later passed to showBrowseRemarkButton; missing
                // detail values become 0.
                rootId = topicItem.topicDetailItem?.rootId ?: 0
                postId = topicItem.id
                descendants = topicItem.topicDetailItem?.descendant ?: 0

                val lan = topicItem.lan
                val serverId = topicItem.serverId
                val rootId = rootId
                val plusURL = topicItem.topicDetailItem?.plusURL
                val starURL = topicItem.topicDetailItem?.starURL
                val forumId = topicItem.topicDetailItem?.forumId
                val authorId = topicItem.topicDetailItem?.author?.id

                // Plus and star are sent together and only when all four detail values are
                // present, but the topic is added to the read list either way.
                if (plusURL != null && starURL != null && forumId != null && authorId != null) {
                    viewModel.doPlus(lan, plusURL, serverId, rootId)
                    viewModel.doStar(lan, starURL, forumId, authorId)
                }
                MyReadListManager.addItem(MyReadType.Forum, serverId, topicItem.id)


                showBrowseRemarkButton()
            }
            "message" -> {
                val message = dict.getOrDefault("message", "unknown error")
                MyMessage.captainShowNote(this,message, "Error")
            }
            "warning" -> {
                val warning = dict.getOrDefault("warning", "unknown error")
                MyMessage.captainShowNote(this,warning, "Error")
            }
            "collect_done" -> {
                doneCollect()
            }
            else ->  {
                binding.refreshLayout.finishRefresh(true)
            }
        }

        // This runs after every success result, not only "topic", and unwraps
        // mCurrentActiveFragment with !!, so expanding the tree relies on a fragment already being
        // active.
        if (this.isExpandTree) gotoPostBrowse(mCurrentActiveFragment!!)
    }

    private  fun errorHandler(message: String) {
        MyMessage.captainShowNote(this,message, "Error")
    }

    private fun showBrowseRemarkButton() {
        // Does nothing when no fragment is active; "forum" and from tell the fragment which kind
        // of post and which source it serves.
        mCurrentActiveFragment?.showBrowseRemarkButton("forum", from, rootId, postId, descendants)
    }

    override fun gotoPostEditor(fragment: Fragment) {
        // Each navigation override passes this layout and the postContainer id to the base
        // implementation.
        super.gotoPostEditor(fragment, binding.constraintLayout, binding.postContainer.id)
    }

    override fun gotoPostBrowse(fragment: Fragment) {
        super.gotoPostBrowse(fragment, binding.constraintLayout, binding.postContainer.id)
    }

    override fun gotoPostBar(fragment: Fragment) {
        super.gotoPostBar(fragment, binding.constraintLayout, binding.postContainer.id)
    }

    override fun getPostParams(): Map<String, String> {
        // An empty map is returned until the detail exists; after that the map describes a forum
        // reply whose parent is the topic's rootId, with the news fields set to "0".
        return if (topicItem.topicDetailItem == null) mutableMapOf()
        else mutableMapOf (
            "url" to "",
            "lan" to topicItem.lan,
            "type" to "forum",
            "memoId" to "0",
            "title" to "",
            "content" to "",
            "signature" to "",
            "parentId" to topicItem.topicDetailItem!!.rootId.toString(),
            "forumId" to topicItem.topicDetailItem!!.forumId.toString(),
            "forumServerId" to topicItem.topicDetailItem!!.serverId.toString(),
            "newsId" to "0",
            "newsServerId" to "0"
        )
    }

    override fun getTopicDetail(): TopicDetailItem {
        // Valid only once setupData has created the detail; calling it earlier throws.
        return topicItem.topicDetailItem!!
    }

    ///// collect
    private fun doCollect() {
        val lan = topicItem.lan
        val serverId = topicItem.serverId
        val title = topicItem.title
        // Collect prefers the detail's rootId over the list item's id; for example, id 42 with
        // rootId 7 collects 7, and 42 is used only while there is no detail.
        val topicId = if (topicItem.topicDetailItem != null) topicItem.topicDetailItem!!.rootId else topicItem.id

        viewModel.collect(lan, serverId, topicId, title)
    }

    private fun doneCollect() {
        val message = getString(R.string.news_collect_done)
        // The toast is shown through the application context.
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
    }

    ///// share
    private fun doShare() {
        val lan = topicItem.lan
        val siteId = topicItem.serverId
        val postId = topicItem.id
        val title = topicItem.title

        // Share always uses the list item's id, while collect prefers the detail's rootId.
        CollectAndShare.share(this, "topic", lan, siteId, postId, title)
    }
}
