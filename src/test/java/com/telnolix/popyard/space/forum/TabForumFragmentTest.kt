/*
 * Drives the forum tab through MainActivity: opening it, paging its list, refreshing, switching to
 * the ranked tab and tapping a row. Every list is read through titles, which lays the RecyclerView
 * out at a tall fixed size so that every row becomes a child view. PopYardManager,
 * TabForumManager, MyReadListManager and the list managers are global and keep state between
 * tests. setUp therefore resets the language, the read lists, the active tab, both en list
 * managers and the remembered bottom tab before each test.
 */
package com.telnolix.popyard.space.forum

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.waitFor
import com.telnolix.popyard.space.common.MyReadListManagerTest
import com.telnolix.popyard.space.common.MyReadListManager
import com.telnolix.popyard.space.common.MyReadType
import com.telnolix.popyard.space.model.PopYardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabForumFragmentTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
        MyReadListManagerTest.forgetLists() // topics opened by other tests would be left out of the ranked ones
        // The Latest tab shows first only if the remembered active index is 0.
        TabForumManager.currentActiveTabIndex = 0
        for (tab in 0..1) TabForumManager.getListManager("en", tab).resetList() // kept from lists other tests showed
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_news // MainActivity opens on the tab chosen last
    }

    @Test
    fun theForumTabListsTopicsPagesOnAndPutsRankedTopicsFirst() {
        // setup() runs the activity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the forum item makes the nav host switch to the forum tab.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_forum
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The fragment switch does not happen at once, so waitFor polls until the forum tab is the
        // primary fragment.
        waitFor { host.childFragmentManager.primaryNavigationFragment is TabForumFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment as TabForumFragment
        // Both list fragments may be attached at the same time; the resumed one is the tab on
        // screen.
        fun shown() = tab.childFragmentManager.fragments.filterIsInstance<ForumListFragment>().first { it.isResumed }

        var list = shown()
        // Waiting for at least three rows and then asserting exactly three shows that the first
        // page is three topics and nothing more arrived.
        waitFor { titles(list).size >= 3 }
        val first = titles(list)
        assertEquals(3, first.size)

        // load more brings the second page (topics newest first, seeded three to a page)
        list.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        // Waits until the second page has been appended.
        waitFor { titles(list).size > 3 }
        val two = titles(list)
        assertEquals(6, two.size)
        // The second page goes below the first, which keeps its rows in place.
        assertEquals(first, two.take(3))
        assertEquals(two.toString(), 6, two.toSet().size) // not the first page again (other tests add topics on top)

        // pull to refresh starts again from the first page
        val refresh = list.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // A new refresh can start only once the load-more has finished and the layout is idle
        // again.
        waitFor { refresh.state == RefreshState.None }
        refresh.autoRefresh()
        // A refresh clears the list and fetches again, so it drops back to the first three rows.
        waitFor { titles(list).size == 3 }
        assertEquals(first, titles(list))

        // Tab 1 is the ranked list for forum 1.
        tab.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // At least five rows means the ranked rows and a page of stream rows have arrived.
        waitFor { shown().tabIndex == 1 && titles(shown()).size >= 5 }
        list = shown()
        // the most replied topics come first, unless read (other tests open them)
        val ranked = mapOf(101 to "Should the city council meet at night?", 102 to "Voting by post, yes or no?")
            .filterKeys { !MyReadListManager.isIn(MyReadType.Forum, 1, it) }
        // The unread ranked titles lead, in the order 101 then 102.
        assertEquals(ranked.values.toList(), titles(list).take(ranked.size))
        // Stream rows follow the ranked ones.
        assertTrue(titles(list).size > ranked.size)
        // a row opens the topic, handed over through TabForumManager
        list.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        // Robolectric records the started intent instead of launching the activity.
        assertEquals(ForumDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // If both ranked topics have been read, the first row is the newest stream topic, 105.
        assertEquals(ranked.keys.firstOrNull() ?: 105, TabForumManager.currentSelectedForumItem.id)
        // In en, tab 1 is labeled Politics.
        assertEquals("Politics", tab.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.text)
    }
}

/** The titles of a forum list's rows, the list laid out whole. */
internal fun titles(list: Fragment): List<String> {
    val rv = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    // A RecyclerView creates only the rows that fit, so measuring and laying it out at 1080 by
    // 20000 px turns every row into a child.
    rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
    return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.titleTextView).text.toString() }
}
