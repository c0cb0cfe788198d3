/*
 * Opens a forum topic in ForumDetailActivity, switches it to the editor and checks posting a
 * reply. Logged in, the reply is sent and the topic reopens with its tree. The new post comes
 * last, and the descendant count has gone up by one. Logged out, the login dialog appears instead.
 * The intent carries only display flags, so openTopic sets
 * TabForumManager.currentSelectedForumItem before starting the activity, as a topic row does.
 */
package com.telnolix.popyard.space.post

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telnolix.popyard.space.LoginDialogFragment
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.waitFor
import com.telnolix.popyard.space.forum.ForumDetailActivity
import com.telnolix.popyard.space.forum.TabForumManager
import com.telnolix.popyard.space.forum.TopicItem
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PostEditorFragmentTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
        TabMeManager.isLogin = false
    }

    private fun openTopic(): ForumDetailActivity {
        // as a row of the topic list opens it (ForumListAdapter)
        TabForumManager.currentSelectedForumItem = TopicItem().apply {
            url = "https://bbs.forumhub.example/cgi-mod/worker.cgi"; lan = "en"; serverId = 1; id = 102
        }
        val activity = Robolectric.buildActivity(ForumDetailActivity::class.java, Intent()
            .putExtra("from", "forum").putExtra("isExpandTree", false).putExtra("avatarIndex", -1)).setup().get()
        // The editor exists only after the browse view is shown and rightEditView is clicked;
        // contentEditText is awaited as the sign of that.
        waitFor { activity.findViewById<View>(R.id.leftBrowseView)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.rightEditView).performClick()
        waitFor { activity.findViewById<View>(R.id.contentEditText) != null }
        return activity
    }

    @Test
    fun aLoggedInReplyReachesTheStandInAndShowsInTheTopicsTree() {
        TabMeManager.login("alice", "wonderland8")
        val activity = openTopic()
        // The descendant count is read before posting, so the tree can later be expected to hold
        // exactly one more.
        val descendants = activity.findViewById<TextView>(R.id.descendantCount).text.toString().toInt()
        // The signature field is filled in with the logged-in user's name.
        assertEquals("alice", activity.findViewById<EditText>(R.id.signatureEditText).text.toString())
        activity.findViewById<EditText>(R.id.titleEditText).setText("Count them twice")
        activity.findViewById<EditText>(R.id.contentEditText).setText("A second count by other clerks catches most mistakes.")
        activity.findViewById<View>(R.id.goButton).performClick()
        var next: Intent? = null
        // Polls until an activity is started and keeps its intent, because nextStartedActivity
        // removes it from the queue.
        waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null }

        // the app opens the topic again with its reply tree expanded
        assertEquals(ForumDetailActivity::class.java.name, next!!.component!!.className)
        assertEquals(102, TabForumManager.currentSelectedForumItem.id)
        // The returned intent is started as a new activity. It reloads the tree into
        // currentSelectedForumItem.topicDetailItem, which is polled until the new title appears.
        val topic = Robolectric.buildActivity(ForumDetailActivity::class.java, next).setup().get()
        waitFor { TabForumManager.currentSelectedForumItem.topicDetailItem?.posts?.any { it.title == "Count them twice" } == true }
        val tree = TabForumManager.currentSelectedForumItem.topicDetailItem!!
        assertEquals(descendants + 1, tree.descendant)
        // The reply is the last post, with g of 1 and the logged-in name as its author.
        assertEquals(1 to "alice", tree.posts.last().g to tree.posts.last().author.userName)
        topic.finish()
    }

    @Test
    fun loggedOutTheLoginDialogComesFirst() {
        val activity = openTopic()
        // Idling lets the dialog's fragment transaction commit before the lookup by the tag "df".
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("df") is LoginDialogFragment)
    }
}
