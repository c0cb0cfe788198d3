/*
 * Drives the collected-items list against a logged-in session. In the first test, items are
 * collected through CollectAndShare and CollectActivity must then show them newest first, four to
 * a page, load more, trash a row and open a news row in NewsDetailActivity. The second test works
 * on MyCollectListData directly. It checks that paging stops on a page whose total is "0", that
 * collecting twice keeps one row, and that refusals and stale sessions come back as a "message"
 * object. setUp resets the shared list data so each test starts from its first page.
 */
package com.telnolix.popyard.space.myard.collect

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.waitFor
import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.news.NewsDetailActivity
import com.telnolix.popyard.space.news.TabNewsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
        MyCollectListData.reset()
        assertEquals(Status.SUCCESS, TabMeManager.login("alice", "wonderland8").status)
    }

    private fun rows(list: RecyclerView): List<String> {
        // Measure and layout are forced so that childCount reflects bound rows; the 4000-pixel
        // height keeps every row of a loaded page inside the laid-out area.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleTV).text.toString() }
    }

    @Test
    fun collectedItemsAreListedPagedOpenedAndTrashed() {
        // The nanoTime suffix makes the titles unique per run, so rows left by earlier runs cannot
        // match.
        val n = System.nanoTime() % 100000
        val items = listOf("video" to 301, "post" to 1001, "topic" to 101, "news" to 502, "news" to 503)
        val titles = items.map { (type, id) -> "Kept $type $id $n" }
        items.forEachIndexed { k, (type, id) ->
            assertEquals("collect_done", CollectAndShare.collect("en", type, 1, id, titles[k]).dict["object_name"])
        }

        val activity = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(list).size >= 4 }
        // With five items and four per page, reversed().take(4) gives items 5, 4, 3 and 2; the
        // oldest item waits for the next page, as the check after load-more shows.
        assertEquals(titles.reversed().take(4), rows(list))

        val pull = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // the footer's pull gesture ends in its load-more listener
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
            .get(pull) as OnLoadMoreListener).onLoadMore(pull)
        waitFor { rows(list).size > 4 }
        assertEquals(titles[0], rows(list)[4])

        // Trashing the top row, the last item collected, must drop it from the screen and also on
        // the server; the reset and refetch check the server side.
        list.getChildAt(0).findViewById<android.view.View>(R.id.deleteIV).performClick()
        waitFor { rows(list)[0] != titles[4] }
        assertEquals(titles[3], rows(list)[0])
        MyCollectListData.reset()
        MyCollectListData.fetchCollectList()
        assertFalse(MyCollectListData.getList().any { it.title == titles[4] })

        // Row 0 is now the news item with id 502, so its click must start NewsDetailActivity and
        // set TabNewsManager's current item before the detail is built from the captured intent.
        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, started.component!!.className)
        assertEquals("https://news1.newshub.example/cgi-mod/worker.cgi", TabNewsManager.currentSelectedNewsItem.url)
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, started).setup().get()
        val article = detail.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = { (0 until article.childCount).mapNotNull { article.getChildAt(it).findViewById<TextView>(R.id.titleTextView)?.text?.toString() } }
        waitFor { "Mayor opens the winter market" in shown() }
        assertTrue(shown().toString(), "Mayor opens the winter market" in shown())
    }

    @Test
    fun pagingEndsOnAnEmptyPageAndRefusalsComeBackAsMessages() {
        // Collecting the same topic twice still answers "collect_done", while a "memo" type is
        // refused with a non-empty message rather than an error status.
        val id = (System.nanoTime() % 100000).toInt()
        assertEquals("collect_done", CollectAndShare.collect("en", "topic", 2, id, "Twice $id").dict["object_name"])
        assertEquals("collect_done", CollectAndShare.collect("en", "topic", 2, id, "Twice $id").dict["object_name"])
        val refused = CollectAndShare.collect("en", "memo", 2, id, "Not collectable")
        assertEquals("message", refused.dict["object_name"])
        assertTrue(refused.dict["message"]!!.isNotEmpty())

        // Fetch until the server reports a total of "0"; one more fetch must leave the page
        // counter where it was, so an empty page never advances paging.
        do { val r = MyCollectListData.fetchCollectList() } while (r.dict["total"] != "0")
        val page = MyCollectListData.getPage()
        assertEquals("0", MyCollectListData.fetchCollectList().dict["total"])
        assertEquals(page, MyCollectListData.getPage())
        assertEquals(1, MyCollectListData.getList().count { it.title == "Twice $id" && it.serverId == 2 && it.itemId == id })

        // The collect URL taken before logOut is put back after a new login, so later calls use a
        // session the server no longer accepts; both fetch and trash then answer with a "message"
        // object.
        val stale = TabMeManager.myCookie.mycollectUrl
        TabMeManager.logOut()
        assertEquals(Status.ERROR, CollectAndShare.collect("en", "news", 1, id, "Logged out").status)
        TabMeManager.login("alice", "wonderland8")
        TabMeManager.myCookie.mycollectUrl = stale
        assertEquals("message", MyCollectListData.fetchCollectList().dict["object_name"])
        assertEquals("message", MyCollectListData.trashItem(0, 1).dict["object_name"])
    }
}
