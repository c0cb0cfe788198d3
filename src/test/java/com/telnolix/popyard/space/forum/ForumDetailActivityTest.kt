/*
 * Tests the forum detail screens against topics served by StandIn. texts gathers the visible text
 * of a view tree, first laying out any RecyclerView on a large area so its rows exist without a
 * real screen. The first test opens a topic handed over through TabForumManager and checks its
 * content and reply count. It then opens the reply tree, checks titles and indents by depth, loads
 * a second page and opens a reply in PostDetailActivity. The other tests open a topic from the
 * news, a topic the server does not have, and a reply directly.
 */
package com.telnolix.popyard.space.forum

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.waitFor
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.post.PostDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForumDetailActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
    }

    private fun texts(view: View): List<String> {
        // Measuring with unspecified sizes and then laying out at 2160 by 20000 makes the
        // RecyclerView attach rows for every item that fits before they are read.
        if (view is RecyclerView) { view.measure(0, 0); view.layout(0, 0, 2160, 20000) }
        return when {
            // Hidden or gone views, and everything under them, are left out.
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Test
    fun aTopicFromTheListShowsItsContentAndItsReplyTreePageByPage() {
        // the list row hands the topic over through TabForumManager (ForumListAdapter)
        TabForumManager.currentSelectedForumItem = TopicItem().apply {
            url = "https://bbs.forumhub.example/cgi-mod/worker.cgi"; lan = "en"; serverId = 1; id = 101
        }
        val activity = Robolectric.buildActivity(ForumDetailActivity::class.java, Intent()
            .putExtra("from", "forum").putExtra("isExpandTree", false).putExtra("avatarIndex", -1)).setup().get()
        val root: View = activity.window.decorView
        // The reply count 6 appears once the topic has loaded, so it marks the content as in
        // place.
        waitFor { "6" in texts(root.findViewById<View>(R.id.postContainer)!!) }
        val shown = texts(root.findViewById<View>(R.id.recyclerView)!!)
        assertTrue(shown.toString(), "Should the city council meet at night?" in shown &&
            "Evening meetings would let working people come." in shown && "Maya Brooks" in shown)
        assertEquals("6", root.findViewById<TextView>(R.id.descendantCount).text.toString())

        // The left browse view opens the reply tree inside postContainer, which is why the tree is
        // looked up under that container.
        root.findViewById<View>(R.id.leftBrowseView).performClick()
        fun tree(): RecyclerView? = root.findViewById<View>(R.id.postContainer).findViewById(R.id.recyclerView)
        waitFor { tree()?.let { texts(it).isNotEmpty() } == true }
        // Each call lays the tree out again through texts before listing its children, so rows
        // added by loading are included.
        val rows = { val t = tree()!!; texts(t); (0 until t.childCount).map { t.getChildAt(it) } }
        assertEquals(listOf("Yes, and stream them", "Streams are cheap", "Sound matters more", "Costs are real"),
            rows().map { it.findViewById<TextView>(R.id.titleTextView).text.toString() })
        // the indent grows with the depth (g + 1 steps of 24dp): depths 1, 2, 3, 1
        val step = rows()[0].findViewById<View>(R.id.gConstraintLayout).layoutParams.width / 2
        assertEquals(listOf(2, 3, 4, 2).map { it * step }, rows().map { it.findViewById<View>(R.id.gConstraintLayout).layoutParams.width })

        // autoLoadMore starts the refresh layout's load-more as a pull would, which fetches the
        // tree's next page.
        root.findViewById<View>(R.id.postContainer).findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor { rows().size > 4 }
        // The second page is appended after the first four rows rather than mixed among them.
        assertEquals(listOf("Shift the hours", "Once a month is enough"),
            rows().drop(4).map { it.findViewById<TextView>(R.id.titleTextView).text.toString() })

        rows()[1].performClick()
        // Clicking the second row starts PostDetailActivity with that reply's id, 1002.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, next.component!!.className)
        assertEquals(1002, next.getIntExtra("id", 0))
    }

    @Test
    fun aTopicFromTheNewsShowsItsContentAndAMissingOneTheServersNote() {
        // Coming from the news, the topic is named by url, lan, serverId and postId extras instead
        // of through TabForumManager.
        val activity = Robolectric.buildActivity(TopicDetailActivity::class.java, Intent()
            .putExtra("from", "news").putExtra("isExpandTree", false).putExtra("url", "https://bbs.forumhub.example")
            .putExtra("lan", "cn").putExtra("serverId", 2).putExtra("postId", 201).putExtra("avatarIndex", -1)).setup().get()
        waitFor { "老房子要不要拆，大家怎么看？" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "老城区改造该怎么做？" in shown && "李明" in shown)
        assertEquals("3", activity.findViewById<TextView>(R.id.descendantCount).text.toString())

        // Post id 999999 is one the server does not have, so the screen shows the server's note in
        // a dialog.
        Robolectric.buildActivity(TopicDetailActivity::class.java, Intent()
            .putExtra("from", "news").putExtra("url", "https://bbs.forumhub.example")
            .putExtra("lan", "en").putExtra("serverId", 1).putExtra("postId", 999999)).setup()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("This topic does not exist."))
    }

    @Test
    fun aReplyOpensInPostDetail() {
        // as the reply tree starts it (PostBrowserRVAdapter)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, Intent()
            .putExtra("from", "topic").putExtra("url", "https://bbs.forumhub.example/cgi-mod/worker.cgi")
            .putExtra("lan", "en").putExtra("serverId", 1).putExtra("id", 1002)).setup().get()
        // Waits for the reply's body text before reading the rest of the screen.
        waitFor { "A phone on a tripod does the job." in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Streams are cheap" in shown && "Lena Fischer" in shown)
    }
}
