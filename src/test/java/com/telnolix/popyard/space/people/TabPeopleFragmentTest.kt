/*
 * Switches MainActivity to the people tab and steps through its pages. The first page shows only
 * the login row. The second lists ranked authors one page at a time until the footer reports no
 * more data. A refresh brings back the first page, and tapping an avatar opens
 * PeopleDetailActivity. Pulls are simulated by calling the layout's private listeners through
 * reflection. setUp clears the list managers and resets the tab indices, so each run starts with
 * no cached authors.
 */
package com.telnolix.popyard.space.people

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.waitFor
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TabPeopleFragmentTest {

    @Before
    fun setUp() {
        StandIn.start()
        TabMeManager.isLogin = false
        PopYardManager.language = "en"
        TabPeopleManager.listManagerDict.clear()
        TabPeopleManager.currentActiveTabIndex = 0
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_news // MainActivity opens on the tab chosen last
    }

    /**
     * Collects the text of every TextView under v, depth first. An id of 0 takes them all;
     * otherwise only views with that id are kept.
     */
    private fun texts(v: View, id: Int): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it), id) }
        else if (v is TextView && (id == 0 || v.id == id)) listOf(v.text.toString()) else emptyList()

    /** The app's load-more listener, as a pull-up starts it (the pull's animation doesn't run here). */
    private fun SmartRefreshLayout.pullUp() = (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
        .apply { isAccessible = true }.get(this) as OnLoadMoreListener).onLoadMore(this)

    /**
     * Reads the layout's private mFooterNoMoreData flag, which is true once the footer has been
     * told there is no more data.
     */
    private fun SmartRefreshLayout.noMoreData() =
        SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(this)

    @Test
    fun peopleTabShowsTheLoginRowThenRankedAuthorsPageByPageToTheEnd() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId acts like a tap on the bottom bar. Idling the main looper lets
        // the fragment change finish before the fragments are read.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_people
        ShadowLooper.idleMainLooper()
        val tabs = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<TabPeopleFragment>().single()
        val pager = tabs.requireView().findViewById<ViewPager>(R.id.viewPager)
        // Each call finds the page again by its "key_topTabIndex" argument, so it returns the
        // fragment as it is now.
        fun page(i: Int): View = tabs.childFragmentManager.fragments.first { it.requireArguments().getInt("key_topTabIndex") == i }.requireView()
        assertEquals(PeopleLabels.en_titles.size, pager.adapter!!.count)
        waitFor { texts(page(0), 0).isNotEmpty() }
        assertEquals(listOf(main.getString(R.string.login)), texts(page(0).findViewById<View>(R.id.recyclerView)!!, 0))

        pager.currentItem = 1
        // A lambda rather than a value, so each read gets the current RecyclerView and not one
        // captured before the page had loaded.
        val list = { page(1).findViewById<RecyclerView>(R.id.recyclerView)!! }
        waitFor { texts(list(), R.id.tvName).isNotEmpty() }
        assertEquals(listOf("Maya Brooks"), texts(list(), R.id.tvName))
        assertTrue(texts(list(), R.id.tvTitle).single().isNotEmpty())

        val refresh = page(1).findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        // The first pull-up adds one author and does not reach the end. The second adds none and
        // sets no-more-data, leaving two items.
        refresh.pullUp()
        waitFor { texts(list(), R.id.tvName).size == 2 }
        assertEquals(listOf("Maya Brooks", "Tom Okafor"), texts(list(), R.id.tvName))
        assertFalse(refresh.noMoreData())
        refresh.pullUp()
        waitFor { refresh.noMoreData() }
        assertTrue(refresh.noMoreData())
        assertEquals(2, list().adapter!!.itemCount)

        (SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
            .get(refresh) as OnRefreshListener).onRefresh(refresh)
        waitFor { texts(list(), R.id.tvName) == listOf("Maya Brooks") }
        assertEquals(listOf("Maya Brooks"), texts(list(), R.id.tvName))

        // The click goes to the avatar, not the whole row. The started intent carries the author's
        // id in the "id" extra.
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivAvatar)!!.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(PeopleDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2001, detail.getIntExtra("id", 0))
    }
}
