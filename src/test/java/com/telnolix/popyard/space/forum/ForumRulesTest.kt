/*
 * Checks the forum data layer with StandIn started. ForumListManager holds one language's lists
 * for one forum, and ForumListFetchers fills its ranked and stream lists. TopicDetailItem fetches
 * a topic and then its reply tree page by page, while PostDetailItem fetches a single post.
 * ForumLabels names the forums per language, and MyPublisher posts only with a login.
 * PopYardManager.language, MyReadListManager and TabMeManager are global and carry between tests,
 * so setUp resets the language and the read lists before each test.
 */
package com.telnolix.popyard.space.forum

import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.common.MyPublisher
import com.telnolix.popyard.space.common.MyReadListManagerTest
import com.telnolix.popyard.space.common.MyReadListManager
import com.telnolix.popyard.space.common.MyReadType
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies an Android runtime on the JVM, so classes that use Android APIs can run
 * here.
 */
@RunWith(RobolectricTestRunner::class)
class ForumRulesTest {

    @Before
    fun setUp() {
        // StandIn comes up first, since every fetch in these tests depends on it.
        StandIn.start()
        // The language is global and other tests change it; the lists and labels below are checked
        // for en.
        PopYardManager.language = "en"
        MyReadListManagerTest.forgetLists() // topics opened by other tests would be left out of the ranked ones
    }

    @Test
    fun theTopicListPagesToItsEndAndKeepsRankedTopicsOutOfTheStream() {
        // A manager for forum 1 in en; its ranked and stream lists stay empty until the fetchers
        // run.
        val politics = ForumListManager("en", 1)
        // Marking 102 read before the ranked fetch shows that read topics drop out of the ranked
        // list.
        MyReadListManager.addItem(MyReadType.Forum, 1, 102)
        assertEquals(Status.SUCCESS, ForumListFetchers.fetchRankedList(politics).status)
        // the most replied topics, less those read
        assertEquals(listOf(101, 102).filterNot { MyReadListManager.isIn(MyReadType.Forum, 1, it) }, politics.rankedList.map { it.id })
        // The filtered comparison above would also pass if 102 were left in by mistake; this line
        // pins that 102, just marked read, is really gone.
        assertTrue(102 !in politics.rankedList.map { it.id })
        // The same forum id in cn is a different list, with its own topics and server id.
        val cn = ForumListManager("cn", 1)
        ForumListFetchers.fetchRankedList(cn)
        with(cn.rankedList[0]) {
            // The cn topic 201 carries serverId 2, where the en topics carry 1.
            assertEquals(listOf(201, 2), listOf(id, serverId))
            assertEquals("https://bbs.forumhub.example", url)
            // descendant is checked only as a lower bound, not as an exact count.
            assertTrue(descendant >= 3)
            assertEquals("李明" to true, author.userName to author.registered)
        }
        // Each call fetches the next page, and the loop stops at the first status other than
        // SUCCESS; by then hasMoreData must be false.
        while (ForumListFetchers.fetchStreamList(politics).status == Status.SUCCESS) Unit
        assertFalse(politics.hasMoreData)
        val ids = politics.streamList.map { it.id }
        // The stream holds the seeded topics but none of the ranked ones; ids is passed as the
        // failure message.
        assertTrue(ids.toString(), ids.containsAll(listOf(105, 104, 103)) && politics.rankedList.none { it.id in ids })
        // The stream is newest first, so the ids run downward, e.g. 105, 104, 103.
        assertEquals(ids.sortedDescending(), ids)

        // tw is served the cn topics; an anonymous author has no portal and a random avatar
        val tw = ForumListManager("tw", 6)
        // One page is enough, since topic 205 is on the first.
        ForumListFetchers.fetchStreamList(tw)
        val anonymous = tw.streamList.first { it.id == 205 }
        assertEquals(Triple(0, "0", "科技迷"), Triple(anonymous.author.id, anonymous.author.portal, anonymous.author.userName))
        assertTrue(anonymous.author.avatarIndex >= 0)
    }

    @Test
    fun theReplyTreeComesInPreOrderWithItsDepthPageByPage() {
        // The topic is addressed by url, language, server id and topic id, all set before the
        // first fetch.
        val topic = TopicDetailItem().apply { url = "https://bbs.forumhub.example/cgi-mod/worker.cgi"; lan = "en"; serverId = 1; id = 101 }
        // The first fetch returns the topic itself, named by object_name in the reply dict.
        assertEquals("topic", topic.fetch().dict["object_name"])
        // A topic is its own root, so rootId equals its id, 101.
        assertEquals(listOf(101, 1, 2001), listOf(topic.rootId, topic.forumId, topic.author.id))
        // The body comes as sections in order: text, image, text.
        assertEquals(listOf("text", "image", "text"), topic.sections.map { it.type })
        // The second fetch brings the first page of replies.
        topic.fetch()
        assertEquals(listOf(1001, 1002, 1003, 1004, 1005, 1006), topic.posts.take(6).map { it.id })
        // g is the depth in pre-order: 1003 at depth 3 answers 1002, which answers 1001; 1004 then
        // opens a new branch at depth 1.
        assertEquals(listOf(1, 2, 3, 1, 2, 1), topic.posts.take(6).map { it.g })
        // Reply 1003 keeps the topic 101 as rid and has an anonymous author, id 0 with portal "0".
        with(topic.posts[2]) { assertEquals(listOf(1003, 101, 0), listOf(id, rid, author.id)); assertEquals("0", author.portal) }
        // Pages are fetched until hasMore is false; after that, every descendant must be in posts.
        while (topic.hasMore) topic.fetch()
        assertEquals(topic.descendant, topic.posts.size)
        // the tree's lines: a row with a later sibling at its depth draws a full line, the last one half
        assertEquals(1.0f, topic.captainDrawVerticalLineAt(0, 0))

        // An unknown id gets a message reply instead of a topic.
        val missing = TopicDetailItem().apply { url = "https://bbs.forumhub.example"; lan = "en"; serverId = 1; id = 999999 }
        assertEquals("This topic does not exist.", missing.fetch().dict["message"])
    }

    @Test
    fun aPostNamesItsTopicAndAMissingOneGetsTheServersNote() {
        // The arguments are post id, url, language and server id.
        val post = PostDetailItem(1005, "https://bbs.forumhub.example/cgi-mod/worker.cgi", "en", 1)
        assertEquals("post", post.fetch().dict["object_name"])
        // Post 1005 sits under 1004 in topic 101 and forum 1, which matches its depth of 2 in the
        // tree test.
        assertEquals(listOf(101, 1004, 1), listOf(post.rootId, post.parentId, post.forumId))
        assertEquals("https://portal.newsboard.example/p/2001", post.author.portal)
        // createTopicItem builds the owning topic, whose id is the post's rootId, 101.
        assertEquals(101, post.createTopicItem().id)
        // A missing post comes back as a message object.
        assertEquals("message", PostDetailItem(999999, "https://bbs.forumhub.example/cgi-mod/worker.cgi", "en", 1).fetch().dict["object_name"])
    }

    @Test
    fun forumLabelsFollowTheLanguage() {
        // cn and tw list 25 forums each, while en lists 21.
        assertEquals(listOf(25, 25, 21), listOf("cn", "tw", "en").map { ForumLabels.getLabels(it).size })
        // Labels are read by position, so the same index can name different forums in cn and in
        // tw.
        assertEquals("科技" to "體壇", ForumLabels.getLabels("cn")[6] to ForumLabels.getLabels("tw")[7])
        PopYardManager.language = "tw"
        // the spinner's position is the forum id, so tw must list the same forums as cn
        assertEquals("笑林絲語", ForumLabels.getSpinnerList()[20])
        assertEquals(ForumLabels.getLabels("tw").size, ForumLabels.getSpinnerList().size)
        PopYardManager.language = "en"
        // Back in en, position 20 is Others, the last of the 21 en labels.
        assertEquals("Others", ForumLabels.getSpinnerList()[20])
    }

    @Test
    fun publishingNeedsALiveSessionAndAnExistingParent() {
        // With no login and an empty mynoteUrl, createPost returns NOTHING.
        TabMeManager.isLogin = false
        TabMeManager.myCookie.mynoteUrl = ""
        assertEquals(Status.NOTHING, MyPublisher.createPost("en", "forum", "0", "0", "0", "1", "1", "101", "t", "c", "alice").status)
        // The login sets up the session that the two calls below need.
        TabMeManager.login("alice", "wonderland8")
        // The parent topic 999999 does not exist, so the reply comes back as the server's message.
        val reply = MyPublisher.createPost("en", "forum", "0", "0", "0", "1", "1", "999999", "t", "c", "alice")
        assertEquals("This topic does not exist.", reply.dict["message"])
        // An empty title and empty content return a note object rather than a created topic.
        val empty = MyPublisher.createTopic("forum", 0, 0, 0, 6, 0, 0, "", "", "alice")
        assertEquals("note", empty.dict["object_name"])
    }
}
