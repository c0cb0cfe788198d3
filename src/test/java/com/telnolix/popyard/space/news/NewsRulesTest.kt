/*
 * Calls the News fetchers and parsers directly on hand-built managers and items, with no activity.
 * Ranked and stream replies are parsed into one NewsListManager, so the tests check that a story
 * in both is kept once, how nextID and hasMoreData track paging, and where ad rows go. Article
 * pages are fetched into a NewsDetailItem one page at a time, and the HelpUtils title and content
 * formatting is checked on literal strings.
 */
package com.telnolix.popyard.space.news

import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the News jobs rest on: how the app reads the stand-in's replies, and its formatting helpers. */
@RunWith(RobolectricTestRunner::class)
class NewsRulesTest {

    @Before
    fun setUp() {
        StandIn.start()
        TabMeManager.isLogin = false
        PopYardManager.language = "en"
    }

    /**
     * createNewsDetailItem makes the empty detail that each fetchDetail call then fills page by
     * page.
     */
    private fun article(sid: Int, id: Int) = NewsItem().apply {
        url = "https://news$sid.newshub.example/cgi-mod/worker.cgi"; serverId = sid; this.id = id; lan = "cn"
        createNewsDetailItem()
    }

    @Test
    fun listRepliesFillRankedAndStreamItemsPageByPage() {
        val manager = NewsListManager("cn", 3, "all")   // cid 2
        assertEquals("top_n_news", NewsListFetchers.doRankedList(manager).dict["object_name"])
        // The ranked reply holds one story, and it is marked recommended.
        assertEquals(listOf(605), manager.rankedList.map { it.id })
        assertTrue(manager.rankedList[0].recommended)

        assertEquals("news_threads", NewsListFetchers.doStreamList(manager).dict["object_name"])
        assertEquals(listOf(606, 607), manager.streamList.map { it.id })   // 605 is ranked already
        assertEquals("https://news2.newshub.example/cgi-mod/worker.cgi", manager.streamList[0].url)
        // A story without a cover has an empty string, not null.
        assertEquals("", manager.streamList[0].cover)
        // nextID follows the last id received on the page.
        assertEquals(607, manager.nextID)
        NewsListFetchers.doStreamList(manager)
        assertEquals(listOf(606, 607, 608), manager.streamList.map { it.id })
        // After the last page, hasMoreData is false and a further call returns ERROR.
        assertFalse(manager.hasMoreData())
        assertEquals(Status.ERROR, NewsListFetchers.doStreamList(manager).status)
        // the two replies are parsed on their own threads: a ranked one parsed last takes its story out of the stream
        val late = NewsListManager("cn", 3, "all")
        NewsListFetchers.doStreamList(late)
        NewsListFetchers.doRankedList(late)
        assertEquals(listOf(605) to listOf(606, 607), late.rankedList.map { it.id } to late.streamList.map { it.id })

        TabMeManager.login("alice", "wonderland8")
        val feed = NewsListManager("en", 0, "all")   // the feed is asked for in the app's language
        // With a login, this manager's ranked call is answered by myfeed, whose items all carry
        // server 1, a title and the recommended mark.
        assertEquals("myfeed", NewsListFetchers.doRankedList(feed).dict["object_name"])
        assertEquals("https://news1.newshub.example/cgi-mod/worker.cgi", feed.rankedList[0].url)
        assertTrue(feed.rankedList.all { it.serverId == 1 && it.title.isNotEmpty() && it.recommended })
    }

    @Test
    fun adRowsFollowEveryAdBitAcceptedItemAndComeInPairsInTheGrid() {
        val json = JSONObject("""{"object_name":"news_threads","total":5,"adBit":2,
            "sid_0":9,"id_0":1,"sid_1":9,"id_1":2,"sid_2":9,"id_2":3,"sid_3":9,"id_3":4,"sid_4":9,"id_4":5}""")
        val list = NewsListManager("en", 2, "all")
        // parseJSON returns 5, the number of items in the reply, with ad rows not counted.
        assertEquals(5, NewsListFetchers.parseJSON(list, json, false))
        // With adBit 2 and five items, the list becomes 1, 2, 3, ad, 4, 5, ad. The pictorial grid
        // below doubles each ad row so rows stay in pairs: 1, 2, 3, ad, ad, 4, 5, ad, ad.
        assertEquals(listOf(1, 2, 3, 0, 4, 5, 0), list.streamList.map { if (it.isAdMobNative) 0 else it.id })
        val grid = NewsListManager("en", 2, "pictorial")
        NewsListFetchers.parseJSON(grid, json, false)
        assertEquals(listOf(1, 2, 3, 0, 0, 4, 5, 0, 0), grid.streamList.map { if (it.isAdMobNative) 0 else it.id })
        assertEquals(-1, list.nextSID)
    }

    @Test
    fun articlePagesAddTheirSectionsAndTheLastOneTheRelatedNews() {
        val item = article(2, 601)
        // The first fetch gives page 1 of 2, with text, image and text rows, and fills in the
        // author, links and video; hasMoreData stays true until page 2.
        assertEquals("newspage", item.fetchDetail().dict["object_name"])
        val detail = item.newsDetailItem!!
        assertEquals("城市新公园开放", detail.title)
        assertEquals(listOf("李明", "https://portal.newsboard.example/p/2004"), listOf(detail.author.userName, detail.author.portal))
        assertEquals(listOf(1, 2, 601, 2), listOf(detail.pageNumber, detail.pageTotal, detail.id, detail.sid))
        assertEquals("https://link.newsportal.example/story/601", detail.originUrl)
        assertEquals("https://media-host.example/cgi-mod/show.cgi?lan=cn&sid=2&id=302", detail.videoURL)
        assertEquals(listOf("text", "image", "text"), (0 until detail.rowCount).map { detail.getRowContent(it).type })
        assertTrue(detail.hasMoreData())

        // The second fetch appends page 2's rows and, since it is the last page, a label, three
        // related rows, a separator and an anchor.
        item.fetchDetail()
        assertFalse(detail.hasMoreData())
        // images gathers the image URLs of both pages in order.
        assertEquals(listOf("https://img.appserver.example/img/news/601a.png", "https://img.appserver.example/img/news/601b.png"), detail.images)
        assertEquals(listOf("text", "image", "text", "text", "image", "label", "related", "related", "related", "separator", "anchor"),
            (0 until detail.rowCount).map { detail.getRowContent(it).type })
        val related = detail.getRelatedNewsItemAt(0)
        assertEquals(listOf("https://news2.newshub.example/cgi-mod/worker.cgi", 2, 602, "地铁新线路年底通车"),
            listOf(related.url, related.serverId, related.id, related.title))
    }

    @Test
    fun aMissingArticleGetsTheServersNoteAndAWithdrawnOneItsBan() {
        // A missing article still returns SUCCESS, with the server's note in a message dict.
        val missing = article(2, 999).fetchDetail()
        assertEquals(Status.SUCCESS, missing.status)
        assertEquals(mapOf("object_name" to "message", "message" to "这篇文章已经不在了。"), missing.dict)

        // A withdrawn article gives a warning dict and is absent from two pages of the stream.
        val withdrawn = article(1, 513).apply { lan = "en" }.fetchDetail()
        assertEquals(mapOf("object_name" to "warning", "warning" to "This article has been withdrawn."), withdrawn.dict)
        assertTrue(NewsListManager("en", 2, "all").apply { NewsListFetchers.doStreamList(this); NewsListFetchers.doStreamList(this) }
            .streamList.none { it.id == 513 })
    }

    @Test
    fun titlesLoseTheirPictureTagsAndContentSplitsIntoTextImageAndVideoSections() {
        // formatTitle trims spaces and drops a trailing picture tag in either bracket style; empty
        // input stays empty.
        assertEquals("公园开放", HelpUtils.formatTitle(" 公园开放(组图) "))
        assertEquals("公园开放", HelpUtils.formatTitle("公园开放（图+视频）"))
        assertEquals("", HelpUtils.formatTitle(""))

        // Blank lines vanish. An img inside center becomes an image section and an iframe becomes
        // a video section. A line holding an image URL becomes an image, also when it has the
        // leading i, and a center without an image stays text.
        val sections = HelpUtils.formatContent("First line\r\n\n  <center><img src=\"https://a.example/1.png\"></center>\n" +
            "<iframe width=\"1\" src=\"https://v.example/9\"></iframe>\nihttps://a.example/2.png\nhttps://a.example/3.png\n<center>no source</center>")
        assertEquals(listOf("text" to "First line", "image" to "https://a.example/1.png", "video" to "https://v.example/9",
            "image" to "https://a.example/2.png", "image" to "https://a.example/3.png", "text" to "<center>no source</center>"),
            sections.map { it.type to it.data })
    }
}
