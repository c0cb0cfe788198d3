/*
 * Drives MemoActivity end to end. It is a navigation host whose primary fragment switches between
 * MemoListFragment, CreateMemoFragment, EditMemoFragment and MemoDetailFragment. Memos are seeded
 * through MyMemoListData.createMemo. The tests then click rows, swipe-menu buttons and the form's
 * go button, and wait for the expected fragment and text. Each test tags its titles with nanoTime
 * so memos left by other runs cannot be mistaken for its own.
 */
package com.telnolix.popyard.space.myard.memo

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.waitFor
import com.telnolix.popyard.space.forum.CreateTopicActivity
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.post.PostDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** From the Me tab: the memo list and what its rows, swipe menu and detail do, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MemoActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
        assertEquals(Status.SUCCESS, TabMeManager.login("alice", "wonderland8").status)
        // Resetting the shared list object makes each screen begin at its first page instead of
        // continuing an earlier test's paging.
        MyMemoListData.reset()
    }

    /** Selecting the Me tab is remembered for the next MainActivity; other tests expect the default. */
    @After
    fun tearDown() {
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_news
    }

    private fun newMemo(title: String, content: String = "a line") =
        assertEquals(Status.SUCCESS, MyMemoListData.createMemo(title, content).status)

    /**
     * Each call builds a fresh MemoActivity through create, start and resume; an intent captured
     * from another screen can be passed in to open it as that screen asked.
     */
    private fun open(intent: Intent = Intent()) =
        Robolectric.buildActivity(MemoActivity::class.java, intent).setup().get()

    /**
     * The current screen is the nav host's primary navigation fragment, so these helpers always
     * look at whichever fragment is showing.
     */
    private fun MemoActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * findViewHolderForAdapterPosition returns null until that position is bound, so row and title
     * give null instead of throwing while data loads, which the waitFor conditions rely on.
     */
    private fun MemoActivity.row(i: Int): View? =
        screen().view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(i)?.itemView

    private fun MemoActivity.title(i: Int) = row(i)?.findViewById<TextView>(R.id.titleTextView)?.text?.toString()

    @Test
    fun theMeTabOpensTheListNewestFirstWhichLoadsMoreAndRefreshes() {
        val t = "list ${System.nanoTime()}"
        // Four memos with three per page: the first page shows 4, 3 and 2, newest first, and
        // loading more adds 1 as the fourth row.
        for (k in 1..4) newMemo("$t $k")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_myard
        // The memo button exists only once the Me tab's content is shown, hence the wait before
        // clicking.
        waitFor { main.findViewById<View>(R.id.memo_button) != null }
        main.findViewById<View>(R.id.memo_button).performClick()
        // The intent MainActivity started is passed to open, so MemoActivity gets exactly what the
        // Me tab asked for.
        val memo = open(shadowOf(main).nextStartedActivity)

        waitFor { memo.title(2) != null }
        assertEquals(listOf("$t 4", "$t 3", "$t 2"), (0..2).map { memo.title(it) })
        val list = memo.screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, list.adapter!!.itemCount)
        val pull = memo.screen().requireView().requireViewById<SmartRefreshLayout>(R.id.refreshLayout)
        pull.autoLoadMore()
        waitFor { list.adapter!!.itemCount > 3 }
        // The fourth row may lie outside the laid-out area, so the list is scrolled before its
        // view holder is looked up.
        list.scrollToPosition(3)
        waitFor { memo.title(3) != null }
        assertEquals("$t 1", memo.title(3))

        newMemo("$t 5") // written elsewhere: a pull to refresh starts again from the first page
        // The layout must be back in its idle state after the load-more before a refresh is asked
        // for.
        waitFor { pull.state == RefreshState.None }
        pull.autoRefresh()
        waitFor { memo.title(0) == "$t 5" }
        assertEquals(listOf("$t 5", "$t 4", "$t 3"), (0..2).map { memo.title(it) })
        // After the refresh the adapter holds a single page again: three rows, not the four shown
        // before.
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun createChecksTheTitleThenTheNewMemoHeadsTheList() {
        val memo = open()
        waitFor { memo.title(0) != null }
        // Options-menu item id 1 is expected to switch the screen to CreateMemoFragment.
        shadowOf(memo).clickMenuItem(1)
        waitFor { memo.screen() is CreateMemoFragment && memo.screen().view != null }
        val form = memo.screen().requireView()
        // Pressing go with an empty title must show a dialog and create nothing; the dialog is
        // dismissed before the form is filled in.
        form.findViewById<View>(R.id.goButton).performClick()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        ShadowDialog.getLatestDialog()!!.dismiss()

        val t = "created ${System.nanoTime()}"
        form.findViewById<EditText>(R.id.titleTextField).setText(t)
        form.findViewById<EditText>(R.id.contentTextField).setText("first line\nsecond line")
        form.findViewById<View>(R.id.goButton).performClick()
        waitFor { memo.screen() is MemoListFragment && memo.title(0) == t }
        assertEquals(t, memo.title(0))
        assertEquals(memo.getString(R.string.memo_created_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRowOpensTheDetailWithItsSectionsAndItsTrashButtonTakesTheMemoOut() {
        val t = "detail ${System.nanoTime()}"
        // The middle line of the content is an image URL, which the detail turns into its own
        // image section between the two text sections.
        newMemo(t, "Tulips by the fence.\nhttps://img.appserver.example/img/memo/t.png\nWater them.")
        val memo = open()
        waitFor { memo.title(0) == t }
        memo.row(0)!!.performClick()
        waitFor { memo.screen() is MemoDetailFragment && memo.screen().view?.findViewById<TextView>(R.id.title)?.text == t }
        val detail = memo.screen().requireView()
        assertEquals(t, detail.findViewById<TextView>(R.id.title).text)
        val sections = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // Waiting for position 3 makes sure all four sections are bound before their views are
        // read.
        waitFor { sections.findViewHolderForAdapterPosition(3) != null }
        assertEquals(4, sections.adapter!!.itemCount) // separator, text, image, text
        assertEquals("Tulips by the fence.", sections.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.detailTextView).text)
        assertTrue(sections.findViewHolderForAdapterPosition(2)!!.itemView is ImageView)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.floatingBar).visibility)

        // Trashing from the detail returns to the list, whose first row must then be some other
        // memo.
        detail.findViewById<View>(R.id.trash_button).performClick()
        waitFor { memo.screen() is MemoListFragment && memo.title(0) != null }
        assertTrue(memo.title(0) != t)
    }

    @Test
    fun theSwipeMenuEditsAndTheChangeShowsInTheListAndTheDetail() {
        val t = "edit ${System.nanoTime()}"
        newMemo(t, "old words")
        val memo = open()
        waitFor { memo.title(0) == t }
        // memo_edit sits in the row's swipe menu; clicking it opens EditMemoFragment filled with
        // this memo's title and content.
        memo.row(0)!!.findViewById<View>(R.id.memo_edit).performClick()
        waitFor { memo.screen() is EditMemoFragment && memo.screen().view?.findViewById<EditText>(R.id.titleTextField)?.text?.toString() == t }
        val form = memo.screen().requireView()
        assertEquals("old words", form.findViewById<EditText>(R.id.contentTextField).text.toString())
        // A title made of a single space is refused just like an empty one.
        form.findViewById<EditText>(R.id.titleTextField).setText(" ")
        form.findViewById<View>(R.id.goButton).performClick()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing) // an empty title is refused
        ShadowDialog.getLatestDialog()!!.dismiss()
        form.findViewById<EditText>(R.id.titleTextField).setText("$t changed")
        form.findViewById<View>(R.id.goButton).performClick()

        waitFor { memo.screen() is MemoListFragment && memo.title(0) == "$t changed" }
        assertEquals("$t changed", memo.title(0))
        // A memo that was never modified has an empty modifiedAt, so a non-empty date here shows
        // the edit was recorded.
        assertTrue(memo.row(0)!!.findViewById<TextView>(R.id.modifiedTextView).text.isNotEmpty())
        memo.row(0)!!.performClick()
        waitFor { memo.screen().view?.findViewById<TextView>(R.id.title)?.text == "$t changed" }
        assertEquals("$t changed", memo.screen().requireView().findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun theSwipeMenuDeletesToTheTrashAndPublishesAMemoThatThenLinksToItsTopic() {
        val t = "swipe ${System.nanoTime()}"
        newMemo("$t kept", "kept words")
        newMemo("$t gone")
        val screen = Robolectric.buildActivity(MemoActivity::class.java, Intent()).setup()
        val memo = screen.get()
        waitFor { memo.title(0) == "$t gone" }
        // Deleting the newer memo leaves the older one in the top row.
        memo.row(0)!!.findViewById<View>(R.id.memo_delete).performClick()
        waitFor { memo.title(0) == "$t kept" }
        assertEquals("$t kept", memo.title(0))

        memo.row(0)!!.findViewById<View>(R.id.memo_publish).performClick()
        val publish = shadowOf(memo).nextStartedActivity
        assertEquals(CreateTopicActivity::class.java.name, publish.component!!.className)
        assertEquals("note", publish.getStringExtra("type"))
        // The memo screen is paused and stopped as it would be behind the editor, so that the
        // restart below runs its return path.
        screen.pause().stop()
        val editor = Robolectric.buildActivity(CreateTopicActivity::class.java, publish).setup().get()
        waitFor { editor.findViewById<EditText>(R.id.titleEditText).text.toString() == "$t kept" }
        assertEquals("kept words", editor.findViewById<EditText>(R.id.contentEditText).text.toString())
        // Spinner position 1 must set forumId to 1 before go is pressed; the wait lets the
        // selection callback run.
        editor.findViewById<Spinner>(R.id.forumSpinner).setSelection(1)
        waitFor { editor.forumId == 1 }
        editor.findViewById<View>(R.id.goButton).performClick()
        waitFor { editor.isFinishing }
        assertTrue(editor.isFinishing)
        screen.restart().resume() // the list tells of it once and reloads
        assertEquals(memo.getString(R.string.memo_published_toast), ShadowToast.getTextOfLatestToast())
        // The shared list must reload, so the next row click opens the memo as saved after
        // publishing.
        waitFor { MyMemoListData.list.firstOrNull()?.title == "$t kept" && memo.title(0) == "$t kept" }

        memo.row(0)!!.performClick() // the memo now links to its topic: the detail's speaker opens the post
        waitFor { memo.screen().view?.findViewById<TextView>(R.id.title)?.text == "$t kept" }
        memo.screen().requireView().findViewById<View>(R.id.speaker_button).performClick()
        val post = shadowOf(memo).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, post.component!!.className)
        // A positive id shows the memo now carries its topic's post id, which the speaker button
        // passes on along with the post URL.
        assertTrue(post.getIntExtra("id", 0) > 0)
        assertTrue(post.getStringExtra("url")!!.startsWith("https://"))
    }
}
