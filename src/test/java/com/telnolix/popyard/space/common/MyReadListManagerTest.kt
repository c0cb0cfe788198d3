/*
 * Tests how MyReadListManager remembers read items per type and per language group, and how that
 * history hides items from lists. A restart is imitated by forgetLists: it clears the in-memory
 * lists and flags by reflection, while the files written by save stay in the app's storage, and
 * restore reads them back. Two tests go through real screens served by StandIn. The other tests
 * drive save and restore directly, with hand-written files, and switch PopYardManager.language
 * between calls.
 */
package com.telnolix.popyard.space.common

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.forum.ForumDetailActivity
import com.telnolix.popyard.space.forum.ForumListFetchers
import com.telnolix.popyard.space.forum.ForumListManager
import com.telnolix.popyard.space.forum.TabForumManager
import com.telnolix.popyard.space.forum.TopicItem
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.news.NewsDetailActivity
import com.telnolix.popyard.space.news.TabNewsFragment
import com.telnolix.popyard.space.news.TabNewsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.ObjectOutputStream
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MyReadListManagerTest {

    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    companion object {
        /** What a process end does: the lists in memory are gone (nothing left to save), the files stay. */
        fun forgetLists() {
            // Fields are reset by type, whatever their names: every List field gets a new empty
            // mutable list and every primitive Boolean is set to false.
            for (f in MyReadListManager::class.java.declaredFields) {
                f.isAccessible = true
                if (f.type == List::class.java) f.set(null, mutableListOf<MyReadItem>())
                if (f.type == Boolean::class.javaPrimitiveType) f.setBoolean(null, false)
            }
        }
    }

    /**
     * Running both before and after each test keeps history from one test from reaching the next
     * in the same JVM.
     */
    @Before
    @After
    fun startAndLeaveWithNoHistory() {
        forgetLists()
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun aNewsItemOpenedIsGoneFromItsListAfterTheAppRestarts() {
        StandIn.start()
        TabMeManager.isLogin = false
        PopYardManager.toggleLanguage("en")
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_news
        TabNewsManager.currentActiveTabIndex = 3
        // Both ranked and stream state are cleared so the list loads again from its start.
        val news = TabNewsManager.getListManager("en", 3, "all").apply { resetRanked(); resetStreamNews() }
        // the ranked row, then the stream's first page (505-507 of category 2, the cursor then at 507)
        fun rows(): Map<String, View> {
            // Polls up to 200 rounds for the resumed list fragment of tab 3 whose manager has
            // loaded its first page and has at least newsCount rows attached. Rows are keyed by
            // title, taken from whichever of the two title views a row type has.
            for (i in 0 until 200) {
                val list = TabNewsFragment.defaultInstance?.childFragmentManager?.fragments
                    ?.firstOrNull { it.arguments?.getInt("key_topTabIndex") == 3 && it.isResumed }
                    ?.view?.findViewById<RecyclerView>(R.id.recyclerView)
                if (list != null && news.nextID == 507 && news.rankedList.isNotEmpty() && list.childCount >= news.newsCount) {
                    return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
                        (row.findViewById<TextView>(R.id.titleTextView) ?: row.findViewById(R.id.titleTextViewText))?.let { it.text.toString() to row }
                    }.toMap()
                }
                ShadowLooper.idleMainLooper(); Thread.sleep(50)
            }
            throw AssertionError("the list never showed")
        }
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Map order follows the rows from top to bottom, so the last entry is a stream row rather
        // than the ranked one.
        val (opened, row) = rows().entries.last()
        row.performClick()
        // Builds the detail screen the row started. Opening it adds the item to the read history,
        // and the loop below waits for that.
        Robolectric.buildActivity(NewsDetailActivity::class.java, shadowOf(app.get()).nextStartedActivity).setup()
        val item = TabNewsManager.currentSelectedNewsItem
        for (i in 0 until 200) {
            if (MyReadListManager.isIn(MyReadType.News, item.serverId, item.id)) break
            ShadowLooper.idleMainLooper(); Thread.sleep(50)
        }
        // The pause is what lets the history reach the files that survive forgetLists below.
        app.pause()

        forgetLists()
        news.apply { resetRanked(); resetStreamNews() }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val after = rows().keys

        // After the restart only two rows remain and the opened title is not among them; the
        // message lists the titles found.
        assertTrue(after.toString(), after.size == 2 && opened !in after)
    }

    @Test
    fun aTopicOpenedInTheForumDetailIsLeftOutOfTheRankedTopics() {
        StandIn.start()
        PopYardManager.language = "en"
        TabForumManager.currentSelectedForumItem = TopicItem().apply {
            url = "https://bbs.forumhub.example/cgi-mod/worker.cgi"; lan = "en"; serverId = 1; id = 101
        }
        Robolectric.buildActivity(ForumDetailActivity::class.java, Intent()
            .putExtra("from", "forum").putExtra("isExpandTree", false).putExtra("avatarIndex", -1)).setup()
        for (i in 0 until 200) {
            if (MyReadListManager.isIn(MyReadType.Forum, 1, 101)) break
            ShadowLooper.idleMainLooper(); Thread.sleep(50)
        }

        // A new manager for forum 1 fetches its ranked topics from StandIn; with 101 already read,
        // only 102 is left.
        val politics = ForumListManager("en", 1)
        ForumListFetchers.fetchRankedList(politics)
        assertEquals(listOf(102), politics.rankedList.map { it.id })
    }

    @Test
    fun entriesOlderThanAWeekAreDroppedOnRestore() {
        // Milliseconds in a day. The entries are written eight and six days old, on either side of
        // the one-week limit.
        val day = 86_400_000L
        // The file carries the cn prefix but is restored under tw, which shows that tw and cn
        // share one group of files.
        context.openFileOutput("cnForumList.data", Context.MODE_PRIVATE).use {
            ObjectOutputStream(it).writeObject(listOf(
                MyReadItem(2, 10, Date(Date().time - 8 * day)), MyReadItem(2, 11, Date(Date().time - 6 * day))))
        }
        PopYardManager.language = "tw"

        MyReadListManager.restore(context)

        assertFalse(MyReadListManager.isIn(MyReadType.Forum, 2, 10))
        assertTrue(MyReadListManager.isIn(MyReadType.Forum, 2, 11))
        // Items match on both server id and item id, so id 11 on server 1 is a different entry.
        assertFalse(MyReadListManager.isIn(MyReadType.Forum, 1, 11))
    }

    @Test
    fun eachLanguageGroupKeepsItsOwnFilesAcrossARestart() {
        PopYardManager.language = "en"
        MyReadListManager.addItem(MyReadType.News, 1, 5)
        PopYardManager.language = "cn"
        MyReadListManager.addItem(MyReadType.Video, 2, 302)
        // save writes one file per type and language group that holds items: here an en news file
        // and a cn video file, and nothing for the empty lists.
        MyReadListManager.save(context)

        assertEquals(setOf("enNewsList.data", "cnVideoList.data"), context.fileList().filter { it.endsWith("List.data") }.toSet())
        forgetLists()
        PopYardManager.language = "en"
        // Restoring under en loads only the en files, so the cn video entry stays unknown until a
        // cn-group language is set and restore runs again.
        MyReadListManager.restore(context)
        assertTrue(MyReadListManager.isIn(MyReadType.News, 1, 5))
        assertFalse(MyReadListManager.isIn(MyReadType.Video, 2, 302))
        PopYardManager.language = "tw"
        // Lookups use the current language's lists, so under tw the en news entry is no longer
        // seen even before restoring.
        assertFalse(MyReadListManager.isIn(MyReadType.News, 1, 5))
        MyReadListManager.restore(context)
        assertTrue(MyReadListManager.isIn(MyReadType.Video, 2, 302))
    }
}
