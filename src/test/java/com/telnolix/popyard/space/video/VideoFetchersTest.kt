/*
 * Calls VideoFetchers against a VideoListManager or VideoDetail and checks both the returned dict
 * and the state that each fetch leaves behind. For category 2, the ranked list is fetched once,
 * and the stream list is then fetched page by page until hasMoreData turns false, after which a
 * further fetch fails. An empty category and an unknown category show the two ends: one stops at
 * once, and the other carries the server's message out as the error message. VideoDetail.fetch()
 * fills an array of clips, or gives a message when the video is gone.
 */
package com.telnolix.popyard.space.video

import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoFetchersTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
    }

    @Test
    fun rankedVideosComeFirstAndTheStreamPagesWithoutThemToItsEnd() {
        val manager = VideoListManager("en", 2)
        // "number" is the count the server reports for this call: two ranked videos, 309 and 313,
        // each flagged ranked.
        assertEquals("2", VideoFetchers.fetchRankedList(manager).dict["number"])
        assertEquals(listOf(309, 313), manager.rankedList.map { it.id })
        assertTrue(manager.rankedList.all { it.ranked })

        // Each stream page here holds one video, and the ranked ids 309 and 313 never show up in
        // it. The cover URL starts from the image host plus the video id.
        assertEquals("1", VideoFetchers.fetchStreamList(manager).dict["number"])
        val first = manager.streamList[0]
        assertEquals(listOf(1, 311, "https://video-host.example/cgi-mod/worker.cgi", "Why the sky is blue", "Campus Films", false),
            listOf(first.serverId, first.id, first.url, first.title, first.source, first.ranked))
        assertTrue(first.cover.startsWith("https://img.appserver.example/img/video/311"))
        assertTrue(manager.hasMoreData)

        // The second page appends 315 and ends the list, so hasMoreData is false. A third fetch
        // then gives ERROR and does not give an empty page.
        assertEquals("1", VideoFetchers.fetchStreamList(manager).dict["number"])
        assertEquals(listOf(311, 315), manager.streamList.map { it.id })
        assertFalse(manager.hasMoreData)
        assertEquals(Status.ERROR, VideoFetchers.fetchStreamList(manager).status)
    }

    @Test
    fun anEmptyCategoryEndsAtOnceAndAnUnknownOneGetsTheServersNote() {
        val empty = VideoListManager("en", 5)
        // A count of "0" clears hasMoreData on the first fetch and leaves no data.
        assertEquals("0", VideoFetchers.fetchStreamList(empty).dict["number"])
        assertFalse(empty.hasMoreData || empty.hasData())

        // Category 99 makes the server answer with a "message" object. The stream fetch turns it
        // into ERROR with that text, and the ranked fetch returns the raw dict.
        val unknown = VideoFetchers.fetchStreamList(VideoListManager("en", 99))
        assertEquals(Status.ERROR, unknown.status)
        assertEquals("There is no such category.", unknown.message)
        assertEquals(mapOf("object_name" to "message", "message" to "There is no such category."),
            VideoFetchers.fetchRankedList(VideoListManager("en", 99)).dict)
    }

    @Test
    fun aDetailIsAnArrayOfClipsTheFirstSelectedAndAGoneVideoANote() {
        val detail = VideoDetail("cn", 310, 2, "https://video-host.example/cgi-mod/worker.cgi", "科学影院")
        // The dict holds only the header ("total" "3"), and the clips themselves go to
        // detail.videos, where only the first starts selected.
        assertEquals(mapOf("object_name" to "videos", "total" to "3"), detail.fetch().dict)
        assertEquals(listOf("1/3", "2/3", "3/3"), detail.videos.map { it.order })
        assertEquals(listOf(true, false, false), detail.videos.map { it.isSelected })
        val clip = detail.videos[1]
        // The clip URL is protocol-relative and built from serverId 2, video 310 and clip 2.
        // url_plus from the clips is also stored as detail.plusURL.
        assertEquals(listOf("310", "2", "探测器", "科学影院", "//player.video-host.example/embed/2/310/2", "https://count.appserver.example"),
            listOf(clip.id, clip.tabId, clip.title, clip.source, clip.url, clip.url_plus))
        assertEquals("https://count.appserver.example", detail.plusURL)

        // A missing video (399) returns a "message" dict and no clips.
        val gone = VideoDetail("en", 399, 1, "https://video-host.example/cgi-mod/worker.cgi", "x").fetch()
        assertEquals(mapOf("object_name" to "message", "message" to "This video is no longer available."), gone.dict)
    }
}
