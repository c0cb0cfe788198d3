/*
 * Calls PeopleHelper and PeopleDetailListData directly, with no UI, and checks what they parse. It
 * covers ranked paging and the note that ends it, the followed posts paged by table and start, the
 * profile read from a portal page, and the label for a post's age. Each fetch returns a result
 * whose dict carries an object_name. It also fills the manager or userItem passed in, so the tests
 * read both. setUp logs out and selects English; the follow test logs in partway through.
 */
package com.telnolix.popyard.space.people

import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.common.CollectAndShare
import com.telnolix.popyard.space.common.MyCounter
import com.telnolix.popyard.space.common.MyDateTime
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.myard.follow.MyFollowListData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PeopleHelperTest {

    @Before
    fun setUp() {
        StandIn.start()
        TabMeManager.isLogin = false
        PopYardManager.language = "en"
    }

    @Test
    fun rankedPagesAdvanceByPageAndEndOnTheNoMoreNotes() {
        val en = PeopleListManager("en", 2)
        // One filled page gives a total of "1" and leaves the manager on page 2.
        assertEquals(mapOf("object_name" to "ranked", "total" to "1"), PeopleHelper.fetchRankedList(en).dict)
        val lena = en.list.single()
        assertEquals("Lena Fischer", lena.userItem.userName)
        assertEquals(1, lena.userItem.rank)
        assertTrue(lena.userItem.registered)
        assertEquals("https://portal.newsboard.example/p/2003/cgi-mod/worker.cgi", lena.userItem.portal)
        assertTrue(lena.postURL, lena.postURL.endsWith("/cgi-mod/worker.cgi") && lena.postID > 0)
        assertEquals(2, en.page)
        // "Sorry, no more. " is the end, not a message
        assertEquals(mapOf("object_name" to "ranked", "total" to "0"), PeopleHelper.fetchRankedList(en).dict)
        // The end page gives a total of "0" and does not advance the page, so a later fetch would
        // ask for the same page again.
        assertEquals(2, en.page)

        PopYardManager.language = "cn"
        // The Chinese manager starts directly on page 2, and its end comes with a different note.
        // This covers the end marker in both languages.
        val cn = PeopleListManager("cn", 1).apply { page = 2 }
        assertEquals("1", PeopleHelper.fetchRankedList(cn).dict["total"])
        assertEquals("李明", cn.list.single().userItem.userName)
        assertEquals("就到这里吧。 ends it", "0", PeopleHelper.fetchRankedList(cn).dict["total"])
    }

    @Test
    fun followedPostsPageByNextTableAndStartUntilMinusOneMarkUnseenPeopleAndAnEndedSessionIsRefused() {
        // Logged out, the followed list reports Status.ERROR.
        assertEquals(Status.ERROR, PeopleHelper.fetchFollowedList(PeopleListManager("en", 0)).status)
        TabMeManager.login("alice", "wonderland8")
        // Removing 2002 first means both ids are followed from a known state; each follow must
        // answer "myfollow_done".
        MyFollowListData.trash(0, 2002)
        for (uid in listOf(2001, 2002)) {
            assertEquals("myfollow_done", CollectAndShare.follow("en", uid, "").dict["object_name"])
        }
        MyCounter.updateFollow(2001) // his page seen: his posts are no longer marked
        val manager = PeopleListManager("en", 0)
        var pages = 0
        // Fetches until hasMoreData is false. The cap of ten ends the loop even if the end never
        // comes. The end leaves tableID at -1 and must take at least two pages.
        while (manager.hasMoreData() && pages < 10) {
            assertEquals("myfollow", PeopleHelper.fetchFollowedList(manager).dict["object_name"])
            pages++
        }
        assertEquals(-1, manager.tableID)
        assertTrue(pages >= 2)
        val posts = manager.list
        assertTrue(posts.map { it.userItem.id }.containsAll(listOf(2001, 2002)))
        // Across pages the posts stay newest first, and no pair of postSite and postID appears
        // twice.
        assertEquals(posts.map { it.postEpoch }.sortedDescending(), posts.map { it.postEpoch })
        assertEquals(posts.size, posts.map { it.postSite to it.postID }.toSet().size)
        assertTrue(posts.all { it.postURL.endsWith("/cgi-mod/worker.cgi") && it.userItem.portal.contains("/p/") })
        // dirty marks the posts of followed people whose page has not been seen. 2001 was marked
        // seen above, so none of his posts are dirty, while all of 2002's are.
        assertEquals(setOf(false), posts.filter { it.userItem.id == 2001 }.map { it.userItem.dirty }.toSet())
        assertEquals(setOf(true), posts.filter { it.userItem.id == 2002 }.map { it.userItem.dirty }.toSet())

        // the session ends on the server while the app still holds it
        getSyncHttpCall(TabMeManager.myCookie.mylogUrl + "?op=out&lan=en&m=1&app=1").execute().close()
        // The logout went to the held cookie's log URL, so the app still counts itself logged in.
        // The next fetch comes back as a "warning" object with text, not as posts.
        val refused = PeopleHelper.fetchFollowedList(PeopleListManager("en", 0))
        assertEquals("warning", refused.dict["object_name"])
        assertTrue(refused.dict["warning"]!!.isNotEmpty())
    }

    @Test
    fun aPortalPageReadsTheProfileOnPageOneAndAnUnknownPersonGetsANote() {
        // Only id and portal are set. Fetching page one also fills userItem's name, slogan,
        // colour, registration flag and avatar URL from the page.
        val data = PeopleDetailListData()
        data.userItem.id = 2003
        data.userItem.portal = "https://portal.newsboard.example/p/2003/cgi-mod/worker.cgi"
        assertEquals("myport_page", data.fetch().dict["object_name"])
        assertEquals("Lena Fischer", data.userItem.userName)
        assertEquals("Travel light, write often.", data.userItem.slogan)
        assertEquals("#FFA500", data.userItem.bgcolor)
        assertTrue(data.userItem.registered && data.userItem.avatarUrl.contains("uid=2003"))
        val item = data.getItemAt(0)
        // The first item needs a positive id, an https URL and a date written as four digits, two
        // digits and two digits.
        assertTrue(item.itemId > 0 && item.url.startsWith("https://") && item.date.matches(Regex("\\d{4}-\\d\\d-\\d\\d")))
        assertEquals("en", item.lan)

        // An unknown id gives a "note" object whose message says so; no items come back.
        val nobody = PeopleDetailListData()
        nobody.userItem.id = 9999
        nobody.userItem.portal = "https://portal.newsboard.example/p/9999/cgi-mod/worker.cgi"
        val note = nobody.fetch().dict
        assertEquals("note", note["object_name"])
        assertEquals("There is no such person.", note["message"])
    }

    @Test
    fun aPostUnderADayOldReadsInHoursAndOneADayOldReadsYesterday() {
        // With a second argument of 0, a third of 20 × 3600 = 72000 s reads as "20 hours". A third
        // of 30 × 3600 = 108000 s, more than a day, reads as "Yesterday".
        assertEquals("20 hours", MyDateTime.getPostTimestamp("2026-12-01", 0, 20 * 3600))
        assertEquals("Yesterday", MyDateTime.getPostTimestamp("2026-12-01", 0, 30 * 3600))
    }
}
