/*
 * Checks FollowActivity's list of followed people and the MyFollowListData behind it. Rows load
 * after two follows; tapping a row opens PostDetailActivity, tapping its avatar opens
 * PeopleDetailActivity, and the trash icon unfollows. Refetches after a reset then confirm the
 * change on the server side. setUp logs in and resets MyFollowListData, so each test starts from
 * an empty list. The second test calls MyFollowListData.trash and FollowItem.feedJsonData
 * directly.
 */
package com.telnolix.popyard.space.myard.follow

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.people.PeopleDetailActivity
import com.telnolix.popyard.space.post.PostDetailActivity
import org.json.JSONObject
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
import java.text.ParseException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FollowActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
        MyFollowListData.reset()
        TabMeManager.login("alice", "wonderland8")
    }

    @Test
    fun theFollowsListOpensPostsAndPeopleAndUnfollows() {
        // Both accounts are followed through CollectAndShare before the screen is built, so its
        // first fetch already sees them.
        for (uid in listOf(2002, 2004)) CollectAndShare.follow("en", uid, "")
        val screen = Robolectric.buildActivity(FollowActivity::class.java).setup()
        val follows = screen.get()
        val list = follows.findViewById<RecyclerView>(R.id.recyclerView)
        // Finds the attached row whose tvName matches. Only laid-out children are searched, so it
        // returns null until the list has loaded.
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvName)?.text == name }
        // Polls up to 200 times. Each pass idles the main looper for 50 ms and sleeps 50 ms of
        // real time, so the wait is capped at about 20 seconds.
        for (i in 0 until 200) {
            if (row("Tom Okafor") != null) break
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50)
        }
        val tom = row("Tom Okafor")!!
        assertTrue(row("李明") != null)
        assertTrue(tom.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty())

        tom.performClick()
        val post = shadowOf(follows).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, post.component!!.className)
        assertTrue(post.getStringExtra("url")!!.contains("/cgi-mod/worker.cgi"))
        tom.findViewById<View>(R.id.avatarImageView).performClick()
        val person = shadowOf(follows).nextStartedActivity
        assertEquals(PeopleDetailActivity::class.java.name, person.component!!.className)
        // The avatar opens the person's page with their uid as the id extra, so this row is
        // account 2002, followed above.
        assertEquals(2002, person.getIntExtra("id", 0))

        // The count is read before the trash click, so the loop below ends as soon as one row has
        // gone.
        val rows = list.adapter!!.itemCount
        tom.findViewById<View>(R.id.trashIV).performClick()
        for (i in 0 until 200) {
            if (list.adapter!!.itemCount < rows) break
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
        assertEquals(rows - 1, list.adapter!!.itemCount)
        assertTrue(row("Tom Okafor") == null)
        // the screen built again (as when turned) does not take the unfollow once more
        val turned = screen.recreate().get().findViewById<RecyclerView>(R.id.recyclerView)
        for (i in 0 until 200) {
            if (turned.childCount > 0) break
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50)
        }
        assertEquals("李明", turned.getChildAt(0).findViewById<TextView>(R.id.tvName).text)
        MyFollowListData.reset()
        MyFollowListData.fetch()
        // After a reset and refetch the unfollowed uid is gone from the server's list as well.
        assertFalse(MyFollowListData.list.any { it.peopleID == 2002 })
        // a second fetch without a reset, as when two refreshes overlap, keeps one row a follow
        MyFollowListData.fetch()
        assertEquals(MyFollowListData.list.map { it.peopleID }.distinct(), MyFollowListData.list.map { it.peopleID })
    }

    @Test
    fun unfollowingSomeoneNotFollowedIsANoteAndARowWithoutItsDateFailsToParse() {
        // 2008 was never followed. The reply still has SUCCESS status, but it is a note rather
        // than a done object.
        val note = MyFollowListData.trash(0, 2008)
        assertEquals(Status.SUCCESS, note.status)
        assertEquals("note", note.dict["object_name"])

        // feedJsonData reads the keys suffixed with the index it is given, here 0; dirty_0 set to
        // 1 becomes true.
        val row = JSONObject().put("dirty_0", 1).put("people_id_0", 2001).put("people_name_0", "Maya Brooks")
            .put("post_url_0", "https://bbs.example").put("post_date_0", "2026-12-01").put("post_time_0", "10:00:00")
            .put("current_time_0", 1796000000)
        val item = FollowItem().apply { feedJsonData(row, 0) }
        assertTrue(item.dirty)
        // postURL is post_url_0 with the path /cgi-mod/worker.cgi appended, and peoplePortal is
        // that path alone.
        assertEquals("https://bbs.example/cgi-mod/worker.cgi", item.postURL)
        assertEquals("/cgi-mod/worker.cgi", item.peoplePortal)
        row.remove("post_date_0")
        // Without post_date_0 the row cannot be parsed, and feedJsonData throws ParseException.
        assertTrue(runCatching { FollowItem().feedJsonData(row, 0) }.exceptionOrNull() is ParseException)
    }
}
