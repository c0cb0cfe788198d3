/*
 * Exercises NewsDetailActivity end to end under Robolectric. open sets
 * TabNewsManager.currentSelectedNewsItem and builds the activity, which takes its article from
 * that selection. The tall screen qualifier keeps many rows laid out, so texts can gather the
 * visible text of every row, and loadMore waits for the refresh footer to be idle before asking
 * for the next page. The tests follow the started intents into the image carousel, the original
 * page view, the login dialog for collecting, and the post bar that replies and opens the
 * discussion.
 */
package com.telnolix.popyard.space.news

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telnolix.popyard.space.ImageCarousalActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.waitFor
import com.telnolix.popyard.space.forum.ForumDetailActivity
import com.telnolix.popyard.space.forum.TabForumManager
import com.telnolix.popyard.space.forum.TopicDetailActivity
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.post.PostEditorFragment
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.people.PeopleDetailActivity
import com.telnolix.popyard.space.video.TabVideoManager
import com.telnolix.popyard.space.video.VideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class NewsDetailActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        TabMeManager.isLogin = false
        PopYardManager.language = "en"
    }

    /**
     * Turns a false result from waitFor into a failure that names what was awaited.
     */
    private fun until(what: String, cond: () -> Boolean) {
        if (!waitFor(cond)) throw AssertionError("timed out waiting for $what")
    }

    /** As a list row does: the row's item becomes the selection, then the detail starts. */
    private fun open(sid: Int, id: Int): NewsDetailActivity {
        // The selection is set before the activity is built, since the detail takes its article
        // from it.
        TabNewsManager.currentSelectedNewsItem = NewsItem().apply {
            url = "https://news$sid.newshub.example/cgi-mod/worker.cgi"; serverId = sid; this.id = id; lan = "en"; title = "T$id"
        }
        return Robolectric.buildActivity(NewsDetailActivity::class.java).setup().get()
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Takes, row by row, the text of whichever of these ids each row has; mapNotNull skips the ids
     * a row lacks.
     */
    private fun texts(list: RecyclerView) = rows(list).flatMap { row ->
        listOf(R.id.titleTextView, R.id.userButton, R.id.sourceButton, R.id.detailTextView, R.id.relatedTextView)
            .mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }
    }

    private fun loadMore(refresh: SmartRefreshLayout, list: RecyclerView, text: String) {
        // Waits for the footer to return to RefreshState.None before asking again, so each call
        // loads one page after the previous one has ended.
        until("the footer to close") { refresh.state == RefreshState.None }
        refresh.autoLoadMore()
        until(text) { text in texts(list) }
    }

    @Test
    fun articleLoadsItsPagesThenRelatedNewsAndOpensAuthorSourceAndVideo() {
        val detail = open(1, 501)
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        val refresh = detail.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // At least five texts must be shown; the first four, checked below, are the title, author,
        // source and first paragraph.
        until("page 1") { texts(list).size >= 5 }

        assertEquals(listOf("Council approves the new river bridge", "Maya Brooks", "City Wire",
            "The city council voted eight to one on Tuesday to build a new bridge over the river."), texts(list).take(4))
        // The image row is found by the row view's own id.
        assertTrue(rows(list).any { it.id == R.id.detailImageView })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.activityImageView).visibility)

        // Two more loads bring pages 2 and 3, each known by a sentence it adds.
        loadMore(refresh, list, "The bridge will carry a tram line and a wide path for bicycles.")
        loadMore(refresh, list, "Residents can see the plans at the city library until the end of the month.")
        // The related news follow the last page and are the last three texts.
        until("related news") { "Mayor opens the winter market" in texts(list) }
        assertEquals(listOf("Mayor opens the winter market", "Parliament debates longer library hours",
            "Election turnout reaches a record"), texts(list).takeLast(3))

        // Row 1 holds the author and source buttons; each click starts an activity whose intent is
        // read off the shadow.
        rows(list)[1].findViewById<View>(R.id.userButton).performClick()
        val person = shadowOf(detail).nextStartedActivity
        assertEquals(PeopleDetailActivity::class.java.name, person.component!!.className)
        assertEquals(2001, person.getIntExtra("id", 0))
        assertEquals("https://portal.newsboard.example/p/2001", person.getStringExtra("port"))

        rows(list)[1].findViewById<View>(R.id.sourceButton).performClick()
        val origin = shadowOf(detail).nextStartedActivity
        assertEquals("https://link.newsportal.example/story/501", origin.getStringExtra("originUrl"))
        // The original page activity is built from that intent and loads the link into its
        // WebView, which is read back through the shadow.
        val page = Robolectric.buildActivity(OriginUrlActivity::class.java, origin).setup().get()
        assertEquals("https://link.newsportal.example/story/501", shadowOf(page.binding.webview).lastLoadedUrl)

        // The flb button starts the video detail after setting
        // TabVideoManager.currentSelectedVideo to the article's video.
        detail.findViewById<View>(R.id.flb).performClick()
        assertEquals(VideoDetailActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        with(TabVideoManager.currentSelectedVideo) {
            assertEquals(listOf("https://video-host.example/cgi-mod/worker.cgi", 1, 301, "Council votes on the new tram line"),
                listOf(url, serverId, id, title))
        }
    }

    @Test
    fun imageRowOpensTheCarouselWhichPagesAndSharesTheImageShown() {
        val detail = open(1, 501)
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        until("page 1") { texts(list).size >= 5 }
        loadMore(detail.findViewById(R.id.refreshLayout), list, "The bridge will carry a tram line and a wide path for bicycles.")

        // The image row clicked is the last one after page 2. Even so, the intent holds every
        // image of the article, and the carousel opens on the second one, so it shows 2/2.
        rows(list).last { it.id == R.id.detailImageView }.performClick()
        val intent = shadowOf(detail).nextStartedActivity
        val images = intent.getStringArrayListExtra("images")!!
        assertEquals(listOf("501a", "501b").map { "https://img.appserver.example/img/news/$it.png" }, images)
        val carousel = Robolectric.buildActivity(ImageCarousalActivity::class.java, intent).setup().get()
        val number = carousel.findViewById<TextView>(R.id.numberTextView)
        assertEquals("2/2", number.text)

        // Switching page without animation and then idling the main looper lets the page callback
        // update the counter to 1/2.
        carousel.findViewById<ViewPager2>(R.id.imageViewPager2).setCurrentItem(0, false)
        ShadowLooper.idleMainLooper()
        assertEquals("1/2", number.text)
        // Share sends the URL of the image on screen, which is the first one after paging back.
        carousel.findViewById<View>(R.id.shareButton).performClick()
        val share = shadowOf(carousel).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(images[0], share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun menuSharesTheArticleAndCollectsItAfterLogin() {
        val detail = open(1, 509)
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        until("page 1") { texts(list).size >= 4 }

        // Share sends the article's public page link, with language, server and id as query
        // values.
        shadowOf(detail).clickMenuItem(R.id.share)
        val share = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://news.corner-board.example/cgi-mod/newspage.cgi?lan=en&sid=1&r=0&id=509",
            share.getStringExtra(Intent.EXTRA_TEXT))

        // While logged out, collect opens the login dialog under the tag "df" instead of
        // collecting.
        shadowOf(detail).clickMenuItem(R.id.collect)
        until("the login dialog") { detail.supportFragmentManager.findFragmentByTag("df")?.view != null }
        val dialog = detail.supportFragmentManager.findFragmentByTag("df")!!.requireView()
        dialog.findViewById<EditText>(R.id.userNameEditText).setText("alice")
        dialog.findViewById<EditText>(R.id.passwordEditText).setText("wonderland8")
        dialog.findViewById<View>(R.id.login_button).performClick()
        // Once logged in and with the dialog gone, the second collect succeeds and shows the done
        // toast.
        until("the login") { TabMeManager.isLogin && detail.supportFragmentManager.findFragmentByTag("df") == null }

        shadowOf(detail).clickMenuItem(R.id.collect)
        until("the collect toast") { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.news_collect_done) }
    }

    @Test
    fun postBarRepliesToTheArticleThenBrowsesItsDiscussion() {
        // The login comes first so the editor's signature is filled with the account name.
        TabMeManager.login("alice", "wonderland8")
        val detail = open(1, 505)
        // The post bar is the first fragment of postContainer's child manager, and the editor
        // takes its place there.
        val posts = detail.supportFragmentManager.findFragmentById(R.id.postContainer)!!.childFragmentManager
        until("the post bar") { texts(detail.findViewById(R.id.recyclerView)).size >= 4 && posts.fragments.firstOrNull()?.view != null }
        // The browse button is INVISIBLE before the reply; on the second opening it must be
        // VISIBLE with a count of 1.
        assertEquals(View.INVISIBLE, posts.fragments[0].requireView().findViewById<View>(R.id.leftBrowseView).visibility)

        posts.fragments[0].requireView().findViewById<View>(R.id.rightEditView).performClick()
        until("the editor") { (posts.fragments.firstOrNull() as? PostEditorFragment)?.view != null }
        val editor = posts.fragments[0].requireView()
        assertEquals("alice", editor.findViewById<EditText>(R.id.signatureEditText).text.toString())
        editor.findViewById<EditText>(R.id.titleEditText).setText("A ship to visit")
        editor.findViewById<EditText>(R.id.contentEditText).setText("We will go on Saturday.")
        editor.findViewById<View>(R.id.goButton).performClick()
        // nextStartedActivity is polled inside until and kept in topic, because reading it takes
        // the intent off the queue.
        var topic: Intent? = null
        until("the discussion") { shadowOf(detail).nextStartedActivity?.also { topic = it } != null }
        assertEquals(ForumDetailActivity::class.java.name, topic!!.component!!.className)
        // Sending the reply made TabForumManager.currentSelectedForumItem the article's discussion
        // thread.
        val thread = TabForumManager.currentSelectedForumItem
        assertEquals("https://bbs.forumhub.example", thread.url)
        // the discussion opens and shows the reply in its tree
        Robolectric.buildActivity(ForumDetailActivity::class.java, topic).setup()
        until("the reply in the tree") { thread.topicDetailItem?.posts?.map { it.title } == listOf("A ship to visit") }

        // A second detail of the same article now shows the remarks button with one descendant.
        val again = open(1, 505)
        val bar = again.supportFragmentManager.findFragmentById(R.id.postContainer)!!.childFragmentManager
        until("the remarks button") { bar.fragments.firstOrNull()?.view?.findViewById<View>(R.id.leftBrowseView)?.visibility == View.VISIBLE }
        assertEquals("1", bar.fragments[0].requireView().findViewById<TextView>(R.id.descendantCount).text)
        bar.fragments[0].requireView().findViewById<View>(R.id.leftBrowseView).performClick()
        val browse = shadowOf(again).nextStartedActivity
        assertEquals(TopicDetailActivity::class.java.name, browse.component!!.className)
        // The browse intent carries the thread's url, serverId and id, and "from" marks it as
        // coming from news.
        assertEquals(listOf("https://bbs.forumhub.example", thread.serverId, thread.id, "news"),
            listOf(browse.getStringExtra("url"), browse.getIntExtra("serverId", 0), browse.getIntExtra("postId", 0), browse.getStringExtra("from")))
    }
}
