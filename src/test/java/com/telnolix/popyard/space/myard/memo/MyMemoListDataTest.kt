/*
 * Calls MyMemoListData and MemoDetailData directly, without a screen. The list is fetched page by
 * page until a page adds nothing, and one memo is fetched by id and split into typed sections.
 * Both depend on TabMeManager's note URL. The first test swaps that URL to provoke the server's
 * refusal and restores it in finally, because the URL is shared by everything that runs later.
 */
package com.telnolix.popyard.space.myard.memo

import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the memo screens rest on: parsing and paging of the list (§11.1) and of one memo (§11.2). */
@RunWith(RobolectricTestRunner::class)
class MyMemoListDataTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
        assertEquals(Status.SUCCESS, TabMeManager.login("alice", "wonderland8").status)
        MyMemoListData.reset()
    }

    @Test
    fun theListPagesUntilAnEmptyPageAndReadsEveryRow() {
        var pages = 0
        // Each round compares the count before and after a fetch. The loop ends on the first fetch
        // that adds no row, so pages counts only pages that carried memos.
        do {
            val before = MyMemoListData.getCount()
            assertEquals(Status.SUCCESS, MyMemoListData.fetchMemoList().status)
            if (MyMemoListData.getCount() > before) pages++
        } while (MyMemoListData.getCount() > before)
        assertEquals(pages + 1, MyMemoListData.page) // an empty page does not advance
        // At most three rows per page; for example, two pages allow at most six memos.
        assertTrue(pages >= 1 && MyMemoListData.getCount() <= pages * 3)
        val ids = MyMemoListData.list.map { it.id }
        assertEquals(ids.sortedDescending(), ids) // newest first, no row twice
        assertEquals(ids.size, ids.toSet().size)
        val seed = MyMemoListData.list.first { it.title == "Shopping list" }
        assertEquals("2026-11-02 08:15:00", seed.createdAt)
        assertEquals("", seed.modifiedAt) // never modified
        assertEquals(0, seed.postId)

        val cookie = TabMeManager.myCookie.mynoteUrl
        // Inserting 0 after /s/ gives a session path the server does not know, and the message
        // must be the server's own text.
        TabMeManager.myCookie.mynoteUrl = cookie.replace("/s/", "/s/0")
        try {
            val stale = MyMemoListData.fetchMemoList() // a session the server doesn't know: its note
            assertEquals(Status.ERROR, stale.status)
            assertEquals("Please log in first.", stale.message)
        } finally {
            TabMeManager.myCookie.mynoteUrl = cookie
        }
        assertEquals(Status.ERROR, MyMemoListData.createMemo(" ", "no title").status)
    }

    @Test
    fun oneMemoReadsItsSectionsAndReportsTheServersRefusal() {
        // The seeded memo may lie beyond the first page, so fetching repeats, up to 20 times,
        // until it is loaded.
        repeat(20) { if (MyMemoListData.list.none { it.title == "Garden plan" }) MyMemoListData.fetchMemoList() }
        val garden = MemoDetailData(MyMemoListData.list.first { it.title == "Garden plan" }.id)
        assertEquals(Status.SUCCESS, garden.fetch().status)
        assertEquals("Garden plan", garden.item.title)
        assertEquals(listOf("text", "image", "text"), garden.sections.map { it.type })
        assertEquals(listOf("https://img.appserver.example/img/memo/garden.png"), garden.getImages())
        assertEquals(0, garden.item.postId)

        // Id 0 yields "unknown error", while an id that does not exist yields the server's own
        // note.
        assertEquals("unknown error", MemoDetailData(0).fetch().message)
        val missing = MemoDetailData(999999).fetch()
        assertEquals(Status.ERROR, missing.status)
        assertEquals("There is no such memo.", missing.message)
        garden.item.title = ""
        assertEquals(Status.ERROR, garden.update().status) // empty title: the server's note
    }
}
