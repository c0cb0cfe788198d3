/*
 * Drives the news tab of MainActivity under Robolectric and checks what its pages render: ranked
 * rows above the streamed news, paging and refresh through the SmartRefreshLayout, the login tip
 * on the feed tab, and the switch between list and grid. setUp resets singletons that outlive one
 * test and that MainActivity reads on start: the login flag, the language, the bottom tab and each
 * tab's list managers. Each test picks its top tab through TabNewsManager.currentActiveTabIndex
 * before building the activity. It then polls with until, because the pages load asynchronously
 * and reach the views later.
 */
package com.telnolix.popyard.space.news

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.waitFor
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The tall screen lets the RecyclerView lay out a whole page at once; titles() reads only laid-out
 * children, so a shorter screen would hide the last rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class TabNewsFragmentTest {

    @Before
    fun setUp() {
        StandIn.start()
        TabMeManager.isLogin = false
        // The language is stored both in the preferences file and in PopYardManager. commit()
        // writes synchronously, so the value is in place before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("PopYardManager", Context.MODE_PRIVATE).edit()
            .putString("language", "cn").commit()
        PopYardManager.language = "cn"
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_news
        // These are the tab and type pairs the tests use. Resetting their ranked and stream data
        // makes each test start from the first page, not from where an earlier test left off.
        for (tab in listOf(0, 2, 4)) for (type in listOf("all", "pictorial")) {
            TabNewsManager.getListManager("cn", tab, type).apply { resetRanked(); resetStreamNews() }
        }
    }

    /**
     * waitFor returns false when the wait runs out. until turns that into an AssertionError that
     * names the state that never came.
     */
    private fun until(what: String, cond: () -> Boolean) {
        if (!waitFor(cond)) throw AssertionError("timed out waiting for $what")
    }

    /**
     * Finds TabNewsFragment's page for a top tab by its "key_topTabIndex" argument. isResumed
     * keeps only the page on screen, so a fragment that has been swapped out is skipped. The
     * result is null, not an exception, until defaultInstance exists, so until can poll it.
     */
    private fun page(main: FragmentActivity, tab: Int): Fragment? = TabNewsFragment.defaultInstance?.childFragmentManager
        ?.fragments?.firstOrNull { it.arguments?.getInt("key_topTabIndex") == tab && it.isResumed }

    /**
     * Reads the titles of the rows laid out now, not of the adapter's items. Some rows use
     * titleTextView and others titleTextViewText, so the second is tried when the first is
     * missing.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .map { (it.findViewById<TextView>(R.id.titleTextView) ?: it.findViewById(R.id.titleTextViewText)).text.toString() }

    @Test
    fun categoryTabShowsRankedRowsThenTheStreamRefreshesAndLoadsTheSecondPage() {
        TabNewsManager.currentActiveTabIndex = 2
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = TabNewsManager.getListManager("cn", 2, "all")
        // The page counts as loaded only when the ranked rows exist, nextID has the value checked
        // again after the refresh, and the fragment has a view. Before that, requireView and the
        // lookups below would fail.
        until("the first page") { manager.rankedList.isNotEmpty() && manager.nextID == 603 && page(main, 2)?.view != null }
        val view = page(main, 2)!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Runs 100 ms of posted main-thread work so the RecyclerView binds its rows before
        // titles() reads them.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        // the ranked row first (its "(图)" tag stripped), then the stream's first page
        assertEquals("城市新公园开放", titles(list)[0])
        // A visible hotImageView marks a ranked row. The last row comes from the stream and keeps
        // the image INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.hotImageView).visibility)
        assertEquals(listOf("地铁新线路年底通车", "冬季图书节开幕"), titles(list).takeLast(2))
        assertEquals(View.INVISIBLE, list.getChildAt(list.childCount - 1).findViewById<View>(R.id.hotImageView).visibility)

        // autoLoadMore calls the footer's load-more listener, which appends the stream's second
        // page. After it, the manager reports no more data.
        refresh.autoLoadMore()
        until("the second page") { titles(list).last() == "老街区改造完成" }
        assertTrue(!manager.hasMoreData())

        // autoRefresh starts from the idle state, so the test waits for the footer to close before
        // calling it.
        until("the footer to close") { refresh.state == RefreshState.None }
        refresh.autoRefresh()
        // After the refresh, nextID is back at its first-page value. Loading more must then end on
        // the same last row, which shows that refresh restarted the paging instead of appending.
        until("the refresh") { manager.nextID == 603 && refresh.state == RefreshState.None }
        refresh.autoLoadMore()
        until("the second page again") { titles(list).last() == "老街区改造完成" }
    }

    @Test
    fun feedTabAsksForLoginThenShowsTheUsersFeed() {
        TabNewsManager.currentActiveTabIndex = 0
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Logged out, the feed tab shows three stream rows with the login tip bar above them.
        until("the stream") { (page(main, 0)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) == 3 }
        val view = page(main, 0)!!.requireView()
        val tip = view.findViewById<View>(R.id.loginTipBar)
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals("登录", tip.findViewById<TextView>(R.id.titleTextViewText).text)

        tip.performClick()
        // Clicking the tip shows a dialog under the tag "df". The test waits for its view before
        // filling in the fields.
        until("the login dialog") { main.supportFragmentManager.findFragmentByTag("df")?.view != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("df")!!.requireView()
        dialog.findViewById<EditText>(R.id.userNameEditText).setText("alice")
        dialog.findViewById<EditText>(R.id.passwordEditText).setText("wonderland8")
        dialog.findViewById<View>(R.id.login_button).performClick()

        val manager = TabNewsManager.getListManager("cn", 0, "all")
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        // After login the tip is GONE, and the feed's ranked row must be first with its hot mark
        // shown. These states settle at different times, so they are polled together.
        until("the feed") {
            tip.visibility == View.GONE && manager.rankedList.isNotEmpty() && titles(list).firstOrNull() == manager.rankedList[0].title &&
                list.getChildAt(0).findViewById<View>(R.id.hotImageView).visibility == View.VISIBLE
        }
        assertTrue(TabMeManager.isLogin)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.hotImageView).visibility)
    }

    @Test
    fun theButtonTogglesTheTabBetweenListAndTwoColumnGrid() {
        TabNewsManager.currentActiveTabIndex = 4
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 4 opens as a NewsListFragment. Each flb click replaces the page fragment, so page()
        // is queried again instead of keeping a reference.
        until("the list") { page(main, 4) is NewsListFragment }
        val flb = TabNewsFragment.defaultInstance!!.requireView().findViewById<View>(R.id.flb)

        flb.performClick()
        until("the grid") { (page(main, 4) as? NewsGridFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 3 }
        val grid = page(main, 4)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The grid has two columns, and its three laid-out rows are read in order.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("中学生发明节水装置", "大学开设人工智能课程", "科技馆举办机器人展"), titles(grid))

        flb.performClick()
        // Elvis binds tighter than >=, so a missing view counts as zero rows until the list is
        // back.
        until("the list again") { (page(main, 4) as? NewsListFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0 >= 3 }
    }
}
