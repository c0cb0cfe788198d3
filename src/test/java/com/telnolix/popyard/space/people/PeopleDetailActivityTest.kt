/*
 * Opens PeopleDetailActivity with the extras an avatar passes, and checks the author's header, the
 * paged post list, the menu actions and the page shown for someone with no portal. setUp logs out
 * and selects English; the first test logs in before it opens the page. The links to a post, to
 * sharing and to home are checked through Robolectric's record of started activities; those
 * screens are never run.
 */
package com.telnolix.popyard.space.people

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.waitFor
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.myard.follow.MyFollowListData
import com.telnolix.popyard.space.post.PostDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PeopleDetailActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        TabMeManager.isLogin = false
        PopYardManager.language = "en"
    }

    /** The bundle UserItem.go2Portal passes from an avatar. */
    private fun start(id: Int, name: String, registered: Boolean, portal: String) =
        Robolectric.buildActivity(PeopleDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            PeopleDetailActivity::class.java).putExtras(bundleOf("id" to id, "userName" to name,
            "registered" to registered, "port" to portal, "avatarUrl" to "", "avatarIndex" to -1))).setup().get()

    @Test
    fun aRankedAuthorsPageShowsHeaderAndPagedPostsAndFollowsSharesAndGoesHome() {
        TabMeManager.login("alice", "wonderland8")
        val page = start(2001, "Maya Brooks", true, "https://portal.newsboard.example/p/2001/cgi-mod/worker.cgi")
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // waitFor's result is ignored here. If the first page never arrives, the count assertion
        // below fails instead.
        waitFor { list.adapter!!.itemCount > 0 }

        assertEquals("Notes from the city desk. ", page.findViewById<TextView>(R.id.tvSlogan).text.toString())
        // The headline background is a ColorDrawable in the author's colour. parseColor turns the
        // hex string into the same int, so the values are compared as ints.
        assertEquals(Color.parseColor("#0066cc"), (page.findViewById<View>(R.id.headline).background as ColorDrawable).color)
        assertEquals(2, list.adapter!!.itemCount)
        // The private mLoadMoreListener is read by reflection and called directly. This fetches
        // the next page without a pull gesture, and the list grows from 2 to 4 items.
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
            .get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        waitFor { list.adapter!!.itemCount > 2 }
        assertEquals(4, list.adapter!!.itemCount)

        // Tapping the first post starts PostDetailActivity with the post's "url" extra.
        // nextStartedActivity takes that intent off Robolectric's queue, so later calls see only
        // newer ones.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val post = shadowOf(page).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, post.component!!.className)
        assertTrue(post.getStringExtra("url")!!.endsWith("/cgi-mod/worker.cgi"))

        // Collect follows the author, and the confirmation toast is awaited. The follow list is
        // then reset and fetched again, so the check reads current data and not a list held from
        // before.
        shadowOf(page).clickMenuItem(R.id.people_detail_collect)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(page.getString(R.string.my_follows_done), ShadowToast.getTextOfLatestToast())
        MyFollowListData.reset()
        MyFollowListData.fetch()
        assertTrue(MyFollowListData.list.any { it.peopleID == 2001 })

        shadowOf(page).clickMenuItem(R.id.people_detail_share)
        // Share starts an intent whose EXTRA_TEXT holds the author's uid. The home button then
        // starts MainActivity.
        assertTrue(shadowOf(page).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.contains("uid=2001"))
        page.findViewById<View>(R.id.gohome).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAuthorWithNoPortalGetsTheFortuneCookiePageWithNoMenu() {
        // An id of 0, an empty name, registered false and the portal "0" make up the no-portal
        // case. The page then shows the cookie text and builds no collect item in its menu.
        val page = start(0, "", false, "0")
        val cookie = page.findViewById<TextView>(R.id.cookieTextView)
        waitFor { cookie.visibility == View.VISIBLE }

        assertEquals("A quiet word travels further than a loud one.", cookie.text.toString())
        assertEquals("A passer-by who left no name. ", page.findViewById<TextView>(R.id.tvSlogan).text.toString())
        assertNull(shadowOf(page).optionsMenu.findItem(R.id.people_detail_collect))
    }
}
