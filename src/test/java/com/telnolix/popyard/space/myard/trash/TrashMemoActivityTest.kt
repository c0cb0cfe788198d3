/*
 * Each memo is created through MyMemoListData, refetched and trashed at once, then the trash list
 * is worked on screen. Rows are read by adapter position through findViewHolderForAdapterPosition,
 * because only bound rows have views. After the restore and after the delete, the memo list and
 * the trash are refetched to check the server's side.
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
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.myard.memo.MyMemoListData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Memos: TrashActivity -> TrashMemoActivity lists the trashed memos, restores one and deletes one for good. */
@RunWith(RobolectricTestRunner::class)
class TrashMemoActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
        assertEquals(Status.SUCCESS, TabMeManager.login("alice", "wonderland8").status)
        MyMemoListData.reset()
        TrashMemoData.reset()
    }

    @Test
    fun theTrashListsTrashedMemosRestoresOneAndDeletesOneForGood() {
        // nanoTime makes the prefix unique, so startsWith later matches only this run's memos.
        val t = "trash ${System.nanoTime()}"
        for (name in listOf("$t restored", "$t purged")) {
            // After creating the memo, a reset and refetch put it at position 0 as the newest, and
            // it is trashed at once. So purged goes into the trash last.
            assertEquals(Status.SUCCESS, MyMemoListData.createMemo(name, "words").status)
            MyMemoListData.reset()
            MyMemoListData.fetchMemoList()
            assertEquals(name, MyMemoListData.getMemoAt(0).title)
            assertEquals("trash_done", MyMemoListData.trashMemo(0, MyMemoListData.getMemoAt(0).id).dict["object_name"])
        }
        val trash = Robolectric.buildActivity(TrashActivity::class.java).setup().get()
        trash.findViewById<View>(R.id.trashMemoButton).performClick()
        val memos = Robolectric.buildActivity(TrashMemoActivity::class.java, shadowOf(trash).nextStartedActivity).setup().get()
        val list = memos.findViewById<RecyclerView>(R.id.recyclerView)
        // Returns the title of the row bound at adapter position i, or null while that row is not
        // bound.
        fun title(i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.titleTextView)?.text?.toString()
        waitFor { title(1) != null }
        // The trash lists newest first, so purged, trashed last, comes before restored.
        assertEquals(listOf("$t purged", "$t restored"), listOf(title(0), title(1)))

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.memoRestore).performClick()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.memoRestore).performClick() // ignored: one is pending
        // The wait ends once the adapter's count matches TrashMemoData.count and row 1 no longer
        // shows the restored memo.
        waitFor { list.adapter!!.itemCount == TrashMemoData.count && title(1) != "$t restored" }
        assertTrue(title(1) != "$t restored")
        assertEquals("$t purged", title(0))
        MyMemoListData.reset()
        MyMemoListData.fetchMemoList()
        // A restored memo comes back as the newest in the memo list.
        assertEquals("$t restored", MyMemoListData.getMemoAt(0).title) // back in the memo list

        // Delete asks first, and the POSITIVE button of the latest MaterialDialog confirms it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.memoDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { title(0) != "$t purged" }
        assertTrue(title(0) != "$t purged")
        TrashMemoData.reset()
        TrashMemoData.fetchList()
        assertTrue(TrashMemoData.list.none { it.title.startsWith(t) }) // gone for good
    }
}
