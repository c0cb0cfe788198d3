/*
 * Holds one topic and the replies loaded for it so far, and loads them page by page from a
 * worker.cgi endpoint. fetch builds the query from url, lan, serverId, id and page, makes a
 * blocking HTTP call and branches on the response's object_name. A topic response goes through
 * parseJSON, which fills the header fields on page 1 and appends that page's posts. page, hasMore
 * and isLoading carry the paging state between calls, and reset or resetPost puts it back to page
 * 1. captainDrawVerticalLineAt reads the loaded posts' g values to pick a line value for a row.
 */
package com.telnolix.popyard.space.forum

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.common.toBig5
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.people.UserItem
import org.json.JSONObject

class TopicDetailItem {
    /**
     * Set for the span of one request so that a second fetch call during it returns nothing
     * instead of loading the same page twice.
     */
    private var isLoading: Boolean = false
    /**
     * Every assignment, including the one in parseJSON, is converted with toBig5 when the app
     * language is "tw".
     */
    var title: String = ""
        set(value) {
            val language = PopYardManager.language
            if (language == "tw") {
                field = value.toBig5()
            } else {
                field = value
            }
        }
    var forumId = 0
    var tabName = ""
    /**
     * Stays -1 until a page-1 topic response sets it from top_size.
     */
    var size = -1
    var descendant = 0
    var children = 0
    var author = UserItem()
    var date = ""
    var sections = mutableListOf<HelpUtils.Section>()
    var adBit = 0
    var posts = mutableListOf<PostItem>()
    var id = 0
    var rootId = 0
    var lan = ""
    /**
     * Next page to request; parseJSON advances it after each topic response, and only page 1 fills
     * the header fields.
     */
    var page = 1
    var url = ""
    var plusURL = ""
    var starURL = ""
    var hasMore = true
    var serverId = 0

    /**
     * Unlike reset, this keeps sections and descendant.
     */
    fun resetPost() {
        page = 1
        hasMore = true
        isLoading = false
        posts.clear()
    }

    /**
     * Fetches page `page` of the reply tree; the callers reset the item before a first load or a
     * refresh.
     */
    fun fetch(): FetchResult {
        // Once a page has come back empty, further calls succeed with an empty string and make no
        // request.
        if (!hasMore) {
            return FetchResult.success("")
        }
        if (isLoading) {
            return FetchResult.nothing()
        }
        isLoading = true

        // A url that already names worker.cgi only gets the query appended; a bare base url gets
        // "/cgi-mod/worker.cgi" inserted before the query.
        val urlString = if (url.contains("worker.cgi")) {
            "$url?lan=$lan&sid=$serverId&id=$id&p=$page&op=ltp&app=1&m=1"
        } else {
            "$url/cgi-mod/worker.cgi?lan=$lan&sid=$serverId&id=$id&p=$page&op=ltp&app=1&m=1"
        }

        return try {
            // execute blocks the calling thread until the response arrives, so callers must run
            // this off the main thread.
            val response = urlString.getSyncHttpCall().execute()
            val body = response.body
            val bodyStr = body!!.string()
            response.close()
            val json = JSONObject(bodyStr)
            val objectName = json.optString("object_name", "")
            // note and ban responses are still successes, but their maps carry "message" and
            // "warning" keys for the caller to show; any other object_name is an error.
            when (objectName) {
                "topic" -> {
                    var postCount = parseJSON(json)
                    FetchResult.success(
                        mapOf(
                            "object_name" to "topic",
                            "number" to postCount.toString()
                        )
                    )
                }
                "note" -> {
                    val message = json.optString("message", "unknown error.")
                    FetchResult.success(
                        mapOf(
                            "object_name" to "message",
                            "message" to message
                        )
                    )
                }
                "ban" -> {
                    val warning = json.optString("warning", "unknown error.")
                    FetchResult.success(
                        mapOf(
                            "object_name" to "warning",
                            "warning" to warning
                        )
                    )
                }
                else -> FetchResult.error("unknown error")
            }
        } catch (e: Exception) {
            e.localizedMessage
            // Any exception here, including a null body or malformed JSON, is reported as the
            // localized network failure text.
            FetchResult.error(i18n(R.string.network_failious))
        } finally {
            // Runs on every path through the try, so a failed request does not leave further
            // fetches blocked.
            isLoading = false
        }
    }

    private fun parseJSON(json: JSONObject): Int {
        adBit = json.optInt("adBit", 0)
        if (page == 1) {
            title = json.optString("topic", "")
            val topContent = json.optString("top_content", "")
            sections = HelpUtils.formatContent(topContent)
            val tempURLPlus = json.optString("url_plus", "")
            plusURL = tempURLPlus

            val tempURLStar = json.optString("url_star", "")
            starURL = tempURLStar

            rootId = json.optInt("top_rid", 0)
            tabName = json.optString("top_fname", "")
            date = json.optString("top_date", "")
            size = json.optIntOrString("top_size", 0)
            descendant = json.optIntOrString("top_descendant", 0)
            children = json.optIntOrString("top_children", 0)
            forumId = json.optIntOrString("top_fid", 0)
            author.id = json.optIntOrString("top_uid", 0)
            author.userName = json.optString("top_pename", "")
            // Keeps the part before the first "?", so "a/b?x=1" becomes "a/b".
            author.portal = json.optString("top_portal", "").split("?").first()
            val reg = json.optString("top_reg", "")
            // Only the exact string "1" marks the author as registered.
            if (reg == "1") {
                author.registered = true
            } else {
                author.registered = false
            }
            val tempAvatarUrl = json.optString("top_avatar", "")
            author.avatarUrl = tempAvatarUrl
            // Authors with an id above 1 use the avatar URL (index -1); ids of 1 or less get a
            // random built-in avatar index.
            if (author.id > 1) {
                author.avatarIndex = -1
            } else {
                author.avatarIndex = HelpUtils.getRandomAvatarIndex()
            }
        }
        val newPosts = getPosts(json)
        posts.addAll(newPosts)
        // Advances even for an empty page; hasMore then turns false and stops further requests.
        page++
        hasMore = newPosts.isNotEmpty()
        return newPosts.size
    }

    private fun getPosts(json: JSONObject): MutableList<PostItem> {
        val tempPosts = mutableListOf<PostItem>()
        // total sets how many PostItems are built, one per index passed to feedJson.
        val total = json.optInt("total", 0)
        var urlWorker = json.optString("url_worker", "")
        // The path is appended only to a non-empty url_worker, so a missing value stays empty.
        if (urlWorker.isNotEmpty()) {
            urlWorker += "/cgi-mod/worker.cgi"
        }
        val lan = json.optString("lan", "")
        adBit = json.optInt("adBit", 0)
        for (index in 0 until total) {
            val post = PostItem()
            post.feedJson(lan, urlWorker, json, index)
            tempPosts.add(post)
        }
        return tempPosts
    }

    fun getImages(): List<String> {
        // Returns the data of the image sections in the order they appear in the content.
        return this.sections.filter { it.type == "image" }.map { it.data }
    }

    fun reset() {
        page = 1
        isLoading = false
        hasMore = true
        // Also clears sections and descendant, which resetPost keeps.
        sections.clear()
        posts.clear()
        descendant = 0
    }

    // Scans forward while posts are deeper than genX, looking for one exactly one level deeper:
    // 0 when none is found from postIndex, 1 when found after postIndex or again after it, otherwise 0.5.
    fun captainDrawVerticalLineAt(postIndex: Int, genX: Int): Float {

        var next = -1
        var nextSibling = -1

        // Example with genX 1 and postIndex 0: for g values [2,3,2], index 0 has g 2, so next is
        // 0; the second scan skips g 3 and finds g 2 at index 2, giving 1. For [2,3], no sibling
        // is found, giving 0.5.
        for (i in postIndex until posts.size) {
            val tempG = posts[i].g
            if (tempG <= genX) {
                break
            }
            if (tempG == genX + 1) {
                next = i
                break
            }
        }

        if (next == -1) {
            return 0.0f
        }

        if (next > postIndex) {
            return 1.0f
        } else {
            for (i in next + 1 until posts.size) {
                val tempG = posts[i].g
                if (tempG <= genX) {
                    break
                }
                if (tempG == genX + 1) {
                    nextSibling = i
                    break
                }
            }

            if (nextSibling == -1) {
                return 0.5f
            }

            return 1.0f
        }
    }
    companion object {
        const val TAG = "TopicDetailItem"
    }
}
