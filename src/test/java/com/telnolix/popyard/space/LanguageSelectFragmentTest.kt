/*
 * Drives the language switch end to end under Robolectric. A MainActivity is built, the toolbar's
 * flag item opens LanguageSelectFragment, a language view is clicked, and the relaunched activity
 * is built from the intent the finished one started. The test then checks the flag icon, the
 * bottom-navigation labels, the title, the language saved in the PopYardManager preferences and
 * the key_lan argument of every NewsListFragment found through nested fragment managers. The
 * shared static state in PopYardManager is set before the test and reset at its end, so other
 * tests start on English and the news tab.
 */
package com.telnolix.popyard.space

import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.news.NewsListFragment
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
class LanguageSelectFragmentTest {

    @Before
    fun setUp() {
        // StandIn.start runs its work once per JVM, so repeated setUp calls reuse the server
        // already running.
        StandIn.start()
        PopYardManager.toggleLanguage("en")
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_news
    }

    @Test
    fun choosingCnFromTheToolbarFlagBringsTheAppBackInSimplifiedChinese() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val back = choose(main, "cn")
        var lists = emptyList<NewsListFragment>()
        // News lists are added asynchronously. The loop idles the main looper up to 100 times,
        // about five seconds of real sleep, and keeps the last result; an empty result then fails
        // the isNotEmpty assertion below.
        for (i in 0 until 100) {
            lists = newsLists(back.supportFragmentManager)
            if (lists.isNotEmpty()) break
            ShadowLooper.idleMainLooper(); Thread.sleep(50)
        }

        // Menu item id 2 is the flag action, and shadowOf reports which resource its icon was
        // created from.
        val flag = back.findViewById<Toolbar>(R.id.infoToolbar).menu.findItem(2).icon!!
        assertEquals(R.mipmap.flag_cn, shadowOf(flag).createdFromResId)
        assertEquals(listOf("新闻", "论坛", "视频", "人物", "我"),
            back.findViewById<BottomNavigationView>(R.id.navView).menu.let { m -> (0 until m.size()).map { m.getItem(it).title.toString() } })
        assertTrue(back.title.toString(), back.title.startsWith("新闻"))
        assertTrue(lists.isNotEmpty() && lists.all { it.requireArguments().getString("key_lan") == "cn" })
        assertEquals("cn", back.getSharedPreferences("PopYardManager", Context.MODE_PRIVATE).getString("language", null))

        // the bottom tab chosen last is the one the app comes back on
        back.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_video
        ShadowLooper.idleMainLooper()
        val again = choose(back, "en")
        assertEquals(R.id.navigation_video, again.findViewById<BottomNavigationView>(R.id.navView).selectedItemId)
        // Resets the shared static so later tests do not inherit the video tab.
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_news
    }

    /** Picks a language from the toolbar's flag; the activity finishes and starts itself again. */
    private fun choose(main: MainActivity, language: String): MainActivity {
        ShadowLooper.idleMainLooper()
        main.findViewById<Toolbar>(R.id.infoToolbar).menu.performIdentifierAction(2, 0)
        ShadowLooper.idleMainLooper()
        // The dialog is looked up by the "df" tag it is shown under. The cast fails the test if
        // another fragment holds that tag.
        val dialog = main.supportFragmentManager.findFragmentByTag("df") as LanguageSelectFragment
        // Language choices are found by view tag, so the language argument must equal a tag in the
        // dialog's view.
        dialog.requireView().findViewWithTag<View>(language).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.isFinishing)
        // Robolectric does not start the next activity by itself; building it from
        // nextStartedActivity replays the relaunch.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Recurses through every child manager, because the news lists sit several fragment levels
     * below the activity. Each manager's own fragments come before those of its children.
     */
    private fun newsLists(fm: FragmentManager): List<NewsListFragment> =
        fm.fragments.filterIsInstance<NewsListFragment>() + fm.fragments.flatMap { f: Fragment -> newsLists(f.childFragmentManager) }
}
