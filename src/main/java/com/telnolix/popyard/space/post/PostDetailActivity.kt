/*
 * Shows one forum post. It reads the post's id, url, language and server id from the launching
 * intent into a PostDetailItem, asks PostDetailViewModel to fetch it, and redraws a RecyclerView
 * bound to that same item when the result arrives. A single observer on the view model's
 * fetchResult drives the loading indicator and dispatches success payloads by their object_name,
 * including the collect confirmation. Menu actions collect the post (after a login check) or share
 * it, and the BasePostActivity hooks open the editor, reply bar or forum view.
 */
package com.telnolix.popyard.space.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.ActivityPostDetailBinding
import com.telnolix.popyard.space.forum.ForumDetailActivity
import com.telnolix.popyard.space.forum.PostDetailItem
import com.telnolix.popyard.space.forum.TabForumManager
import com.telnolix.popyard.space.forum.TopicDetailItem
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager

class PostDetailActivity : BasePostActivity() {

    companion object {
        const val TAG = "PostDetailActivity"

        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, PostDetailActivity::class.java)
            intent.putExtras(bundle)
            // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, which Android
            // otherwise rejects for startActivity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityPostDetailBinding
    lateinit var postDetailItem: PostDetailItem
    /**
     * Language read from the intent; successHandler and the actions read postDetailItem.lan
     * instead.
     */
    private var lan: String = ""

    private val viewModel: PostDetailViewModel by lazy {
        // NewInstanceFactory builds the view model through its no-argument constructor, and the
        // provider keeps that instance across configuration changes.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PostDetailViewModel::class.java )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_detail)
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // setupInput must run first because setupUI and setupData read the lateinit
        // postDetailItem. The observer is registered before the fetch is started.
        setupInput()
        setupObserver()
        setupUI()
        setupData()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts exactly like the back key.
        super.onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(optionMenu: Menu): Boolean {
        super.onCreateOptionsMenu(optionMenu)
        val inflater = menuInflater
        inflater.inflate(R.menu.options_collect_and_share, optionMenu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem ): Boolean {
        return when (item.itemId) {
            R.id.collect -> {
                // Collecting needs a signed-in user; otherwise only the login popup is shown. The
                // item is reported as consumed either way.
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

    private fun setupInput() {
        // Missing extras fall back to defaults: from "TopList", the app language, id 0, url "" and
        // serverId 0.
        from = intent.getStringExtra("from") ?: "TopList"
        lan = intent.getStringExtra("lan") ?: PopYardManager.language
        val id = intent.getIntExtra("id", 0)
        val url = intent.getStringExtra("url") ?: ""
        val serverId = intent.getIntExtra("serverId", 0)
        postDetailItem = PostDetailItem(id, url, lan, serverId)
    }

    fun setupData() {
        viewModel.fetch(postDetailItem)
    }

    fun setupUI() {
        val postString = getString(R.string.post).uppercase()
        // The title is the source section and POST in upper case, joined by a separator. Any
        // unmatched from value, including the default "TopList", gets the forum prefix.
        when (from) {
            "people" -> {
                val title = "${getString(R.string.people).uppercase()} \u25aa\ufe0e $postString"
                setTitle(title)
            }
            "portal" -> {
                val title = "${getString(R.string.portal).uppercase()} \u25aa\ufe0e $postString"
                setTitle(title)
            }
            "myposts" -> {
                val title = "${getString(R.string.my_posts).uppercase()} \u25aa\ufe0e $postString"
                setTitle(title)
            }
            "mycollect" -> {
                val title = "${getString(R.string.mycollections).uppercase()} \u25aa\ufe0e $postString"
                setTitle(title)
            }
            else -> {
                val title = "${getString(R.string.forum).uppercase()} \u25aa\ufe0e $postString"
                setTitle(title)
            }
        }

        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = mLayoutManager
        // The adapter holds the same postDetailItem, so a later notifyDataSetChanged redraws from
        // whatever that object then contains.
        val adapter = PostDetailRVAdapter(this.postDetailItem)
        binding.recyclerView.adapter = adapter
    }

    private fun setupObserver() {
        viewModel.fetchResult.observe(this) {
            // LOADING starts the indicator, and both the success and error handlers stop it. Any
            // other status is ignored.
            when (it.status) {
                Status.SUCCESS -> successHandler(it.dict)
                Status.LOADING -> startActivityIndicator(binding.activityImageView, false)
                Status.ERROR -> changePostDetailError(it.message)
                else -> {}
            }
        }
    }

    private fun successHandler(dict: Map<String, String>) {

        // A missing object_name becomes "" and falls through to the log-only branch, but the
        // indicator is still stopped below.
        when (dict.getOrDefault("object_name", "")) {
            "post" -> {
                binding.recyclerView.adapter?.notifyDataSetChanged()
                // This must run before doPlus, because it assigns the inherited postId that the
                // next call passes.
                showBrowseRemarkButton()

                val lan = postDetailItem.lan
                val plusURL = postDetailItem.plusURL
                val starURL = postDetailItem.starURL
                val serverId = postDetailItem.serverId
                val forumId = postDetailItem.forumId
                val userId = postDetailItem.author.id

                viewModel.doPlus(lan, plusURL, serverId, postId)
                viewModel.doStar(lan, starURL, forumId, userId)
            }
            "message" -> {
                val msg = dict.getOrDefault("message", "unknown error")
                MyMessage.captainShowNote(this, msg, "Error")
            }
            "warning" -> {
                val warning = dict.getOrDefault("warning", "unknown error")
                MyMessage.captainShowNote(this, warning, "Error")
            }
            "collect_done" -> doneCollect()
            else -> Log.d(TAG, "something wrong")
        }

        stopActivityIndicator(binding.activityImageView, true)
    }

    private fun changePostDetailError(error: String?) {
        Log.d(TAG, "changePostDetailError ${error}")
        // An error only logs and clears the indicator; the user sees no message.
        stopActivityIndicator(binding.activityImageView, true)
    }

    private fun showBrowseRemarkButton() {
        postId = postDetailItem.id
        rootId = postDetailItem.rootId
        descendants = postDetailItem.descendant
        val containerType = "post"
        // Requires the active fragment to be a BasePostFragment; the cast throws otherwise.
        val currentFragment = mCurrentActiveFragment as BasePostFragment
        currentFragment.showBrowseRemarkButton(containerType, from, rootId, postId, descendants)
    }

    override fun gotoPostEditor(fragment: Fragment) {
        super.gotoPostEditor(fragment, binding.constraintLayout, binding.postContainer.id)
    }

    override fun gotoPostBrowse(fragment: Fragment) {
        // The forum item is placed in shared TabForumManager state before ForumDetailActivity is
        // started.
        TabForumManager.currentSelectedForumItem = postDetailItem.createTopicItem()
        val avatarIndex = postDetailItem.author.avatarIndex
        ForumDetailActivity.start(this, true, avatarIndex, "post")
    }

    override fun gotoPostBar(fragment: Fragment) {
        super.gotoPostBar(fragment, binding.constraintLayout, binding.postContainer.id)
    }

    override fun getPostParams(): Map<String, String> {
        // These are the parameters for a reply to this post: parentId is the post's own id (post
        // 42 gives "42") plus its forum and server ids. Text fields are empty and unused ids are
        // "0".
        return mutableMapOf(
            "url" to "",
            "lan" to postDetailItem.lan,
            "type" to "forum",
            "memoId" to "0",
            "title" to "",
            "content" to "",
            "signature" to "",
            "size" to "0",
            "parentId" to postDetailItem.id.toString(),
            "forumId" to postDetailItem.forumId.toString(),
            "forumServerId" to postDetailItem.serverId.toString(),
            "newsId" to "0",
            "newsServerId" to "0")
    }

    override fun getTopicDetail(): TopicDetailItem {
        // Always a new, empty TopicDetailItem; this screen has no topic of its own.
        return TopicDetailItem()
    }

    private fun doCollect() {
        val lan = postDetailItem.lan
        val serverId = postDetailItem.serverId
        val postId = postDetailItem.id
        val postTitle = postDetailItem.title
        // The result is later delivered to successHandler as "collect_done", which shows the
        // confirmation toast.
        viewModel.collect(lan, serverId, postId, postTitle)
    }

    private fun doneCollect() {
        Toast.makeText(this, getString(R.string.post_collect_done), Toast.LENGTH_LONG).show()
    }

    private fun doShare() {
        val placeName = "post"
        val lan = postDetailItem.lan
        val serverId = postDetailItem.serverId
        val postId = postDetailItem.id
        val title = postDetailItem.title
        (CollectAndShare::share)(this, placeName, lan, serverId, postId, title)
    }
}
