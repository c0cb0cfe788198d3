/*
 * Opens the video tab of MainActivity in Chinese and selects the third category. It checks the
 * list shown there: two ranked videos on top with a hot mark, the stream after them, load-more
 * adding the second page, and refresh going back to the first. A tap on a row must then open
 * VideoDetailActivity with that video selected. setUp resets the language, the tab indices and
 * category 2's list, so paging starts over. wait polls up to 200 times; each round idles the main
 * looper and also sleeps, so work on other threads gets real time.
 */
package com.telnolix.popyard.space.video

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.model.PopYardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TabVideoFragmentTest {

    @Before
    fun setUp() {
        StandIn.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("PopYardManager", Context.MODE_PRIVATE).edit()
            .putString("language", "cn").commit()
        PopYardManager.language = "cn"
        TabVideoManager.currentActiveTabIndex = 0
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_news // MainActivity opens on the tab chosen last
        TabVideoManager.getListManager("cn", 2).resetVideoList()
    }

    @Test
    fun aCategoryListsRankedVideosThenTheStreamRefreshesAndLoadsTheSecondPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_video
        ShadowLooper.idleMainLooper()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        // The tab labels must match VideoLabels.titlesCN in order.
        assertEquals(VideoLabels.titlesCN.toList(), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        tabs.getTabAt(2)!!.select()
        ShadowLooper.idleMainLooper()

        // Resolved on each call through the first fragment, its primary navigation fragment and
        // the resumed VideoListFragment. A page kept by the pager but not shown is skipped.
        val page = { main.supportFragmentManager.fragments[0].childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<VideoListFragment>().first { it.isResumed }.requireView() }
        val list = page().findViewById<RecyclerView>(R.id.recyclerView)
        // titles reads only laid-out rows. hot reads a row by adapter position, which needs that
        // row's view holder to exist.
        val titles = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleTextView).text.toString() } }
        val hot = { row: Int -> list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.hotImageView).visibility }
        val wait = { until: () -> Boolean ->
            for (i in 0 until 200) { if (until()) break; ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        }
        // the two most viewed of 科技 (cid 2) on top, then the stream's first page
        val ranked = listOf("走进粒子实验室", "科考船上的一年")
        val firstPage = { titles().take(2) == ranked && titles().contains("天空为什么是蓝色的") }
        wait(firstPage)
        assertTrue(titles().toString(), firstPage())
        // Ranked rows 0 and 1 show the hot mark. The last stream row has it GONE.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(0, 1, titles().size - 1).map(hot))
        // The screen title joins the section name and the category name.
        assertEquals("视频 ▪\ufe0e 科技", main.title.toString())

        val refresh = page().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoLoadMore()
        // Each poll scrolls to the last item, so the newly added row is laid out and titles() can
        // see it.
        wait { list.scrollToPosition(list.adapter!!.itemCount - 1); titles().contains("读懂古地图") }
        assertEquals("读懂古地图", titles().last())

        // A second of idling lets the footer finish closing before autoRefresh is called.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        refresh.autoRefresh()
        // After the refresh the second page's title is gone, which shows that refresh replaced the
        // rows instead of appending to them.
        wait { firstPage() && !titles().contains("读懂古地图") }
        assertTrue(titles().toString(), firstPage() && !titles().contains("读懂古地图"))

        // a row opens the video's detail
        list.getChildAt(0).performClick()
        assertEquals(VideoDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The click sets TabVideoManager.currentSelectedVideo to the first ranked video, with
        // server 2 and id 310.
        assertEquals(listOf(2, 310, "走进粒子实验室"), with(TabVideoManager.currentSelectedVideo) { listOf(serverId, id, title) })
    }
}
