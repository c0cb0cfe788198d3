/*
 * Tests the trash screens. TrashActivity opens TrashCollectActivity or TrashPortalActivity, whose
 * lists show the trashed bookmarks or portal posts newest first. Each screen restores one item
 * with a row icon and deletes one for good after the confirm dialog. Items are trashed beforehand
 * through MyCollectListData or MyPortalListData. Every result is checked both on screen and by
 * refetching the data objects after a reset. setUp resets all four list objects, which hold their
 * rows between calls, and logs in.
 */
package com.telnolix.popyard.space.myard.trash

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.waitFor
import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.common.MyPublisher
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.myard.collect.MyCollectListData
import com.telnolix.popyard.space.myard.portal.MyPortalListData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TrashActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
        MyCollectListData.reset()
        TrashCollectData.reset()
        MyPortalListData.reset()
        TrashPortalData.reset()
        assertEquals(Status.SUCCESS, TabMeManager.login("alice", "wonderland8").status)
    }

    private fun rows(list: RecyclerView): List<String> {
        // Lays the list out by hand, 4000 pixels tall, so its rows are attached and their titles
        // can be read.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleTextView).text.toString() }
    }

    /** Collects two items and moves them to the trash through the collections list; their titles. */
    private fun twoInTheTrash(): List<String> {
        // Multiplying by 10 leaves room for the two ids used below, id and id plus 1, so this pair
        // cannot share an id with a pair from another value.
        val id = (System.nanoTime() % 100000).toInt() * 10
        val titles = listOf("Restore me $id", "Forget me $id")
        // Each title is collected as a news item with its own id, then found in the fetched
        // collections and trashed, expecting trash_done.
        titles.forEachIndexed { k, t -> CollectAndShare.collect("en", "news", 1, id + k, t) }
        MyCollectListData.fetchCollectList()
        for (t in titles) {
            val pos = MyCollectListData.getList().indexOfFirst { it.title == t }
            assertEquals("trash_done", MyCollectListData.trashItem(pos, MyCollectListData.getCollectAt(pos).id).dict["object_name"])
        }
        // The reset empties MyCollectListData, so the later restore check reads a fresh fetch.
        MyCollectListData.reset()
        return titles
    }

    @Test
    fun trashedBookmarksAreRestoredOrDeletedForGood() {
        val (restore, forget) = twoInTheTrash()
        val trash = Robolectric.buildActivity(TrashActivity::class.java).setup().get()
        trash.findViewById<View>(R.id.trashCollectButton).performClick()
        val started = shadowOf(trash).nextStartedActivity
        assertEquals(TrashCollectActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(TrashCollectActivity::class.java, started).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(list).size >= 2 }
        // The trash lists newest first, and Forget was trashed after Restore, so Forget is row 0.
        assertEquals(listOf(forget, restore), rows(list).take(2))

        // Row 1 is the Restore item. Once restored it must leave the trash list and appear again
        // in the collections.
        list.getChildAt(1).findViewById<View>(R.id.collectRestore).performClick()
        waitFor { restore !in rows(list) }
        assertEquals(forget, rows(list)[0])
        MyCollectListData.fetchCollectList()
        assertTrue(MyCollectListData.getList().any { it.title == restore })

        // Delete asks first. The POSITIVE button of the latest MaterialDialog confirms, and the
        // refetch checks the item is gone from the trash.
        list.getChildAt(0).findViewById<View>(R.id.collectDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { forget !in rows(list) }
        TrashCollectData.reset()
        TrashCollectData.fetchList()
        assertFalse(TrashCollectData.list.any { it.title == forget })
    }

    @Test
    fun aTapOnAnotherRowWhileARestoreIsPendingLeavesTheRightRowsListed() {
        val (restore, forget) = twoInTheTrash()
        val activity = Robolectric.buildActivity(TrashCollectActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(list).size >= 2 }
        // The second tap comes while the first restore is still pending. Only Restore may leave
        // the list, and Forget must stay first.
        list.getChildAt(1).findViewById<View>(R.id.collectRestore).performClick()
        list.getChildAt(0).findViewById<View>(R.id.collectRestore).performClick()
        waitFor { restore !in rows(list) }
        assertEquals(forget, rows(list)[0])
    }

    @Test
    fun trashedPostsOfMyPortalAreRestoredOrDeletedForGood() {
        val n = System.nanoTime() % 100000
        val (keep, drop) = listOf("Keep $n", "Drop $n")
        // Each published topic adds a portal item. It is then trashed through MyPortalListData,
        // expecting trash_done.
        for (t in listOf(keep, drop)) MyPublisher.createTopic("forum", 0, 0, 0, 6, 0, 0, t, "About $t", "alice")
        MyPortalListData.fetch()
        for (t in listOf(keep, drop)) {
            val pos = MyPortalListData.list.indexOfFirst { it.title == t }
            assertEquals("trash_done", MyPortalListData.trash(pos, MyPortalListData.getItemAt(pos).id).dict["object_name"])
        }
        val trash = Robolectric.buildActivity(TrashActivity::class.java).setup().get()
        trash.findViewById<View>(R.id.trashPortalButton).performClick()
        val activity = Robolectric.buildActivity(TrashPortalActivity::class.java, shadowOf(trash).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows(list).size >= 2 }
        // Drop was trashed last, so it is listed first.
        assertEquals(listOf(drop, keep), rows(list).take(2))

        // post_restore on row 1 brings Keep back into the portal list, as the refetch shows.
        list.getChildAt(1).findViewById<View>(R.id.post_restore).performClick()
        waitFor { keep !in rows(list) }
        MyPortalListData.reset()
        MyPortalListData.fetch()
        assertTrue(MyPortalListData.list.any { it.title == keep })

        // post_delete also asks for confirmation before removing the post for good.
        list.getChildAt(0).findViewById<View>(R.id.post_delete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { drop !in rows(list) }
        TrashPortalData.reset()
        TrashPortalData.fetchList()
        assertFalse(TrashPortalData.list.any { it.title == drop })
    }

    @Test
    fun trashPagesEndOnAnEmptyPageAndFailuresCarryTheServersText() {
        val titles = twoInTheTrash()
        // Fetches trash pages until one adds no rows. One more fetch must still succeed and leave
        // the page counter as it was.
        do { val before = TrashCollectData.list.size; TrashCollectData.fetchList() } while (TrashCollectData.list.size > before)
        val page = TrashCollectData.page
        assertEquals(Status.SUCCESS, TrashCollectData.fetchList().status)
        assertEquals(page, TrashCollectData.page)
        // Filtered to this test's titles and reversed, the list reads Restore then Forget, the
        // order in which they were trashed.
        assertEquals(titles, TrashCollectData.list.map { it.title }.filter { it in titles }.reversed())
        // Every trashed bookmark's url ends with the /cgi-mod/worker.cgi path.
        assertTrue(TrashCollectData.list.all { it.url.endsWith("/cgi-mod/worker.cgi") })

        // -5 names no row, and removeItem reports ERROR for it.
        assertEquals(Status.ERROR, TrashCollectData.removeItem(-5).status)
        // The collections URL from the old session is put back after the new login, so the server
        // finds no live session. The refusal carries the server's text as its message.
        val stale = TabMeManager.myCookie.mycollectUrl
        TabMeManager.logOut()
        TabMeManager.login("alice", "wonderland8")
        TabMeManager.myCookie.mycollectUrl = stale
        val refused = TrashCollectData.restoreItem(TrashCollectData.list[0].id)
        assertEquals(Status.ERROR, refused.status)
        assertEquals("Please log in first.", refused.message)
    }
}
