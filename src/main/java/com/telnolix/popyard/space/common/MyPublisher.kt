/*
 * Sends forum posts as synchronous POST calls to TabMeManager.myCookie.mynoteUrl and reduces the
 * JSON reply to a small string map wrapped in a FetchResult. createTopic builds and sends its own
 * form. The string-based createPost builds a form and passes it to the map-based createPost, which
 * makes the call and does the parsing. execute() blocks the calling thread until the reply
 * arrives.
 */
package com.telnolix.popyard.space.common

import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import java.io.IOException
import org.json.JSONObject

object MyPublisher {

    const val TAG = "MyPublisher"

    /**
     * Int ids are sent as decimal strings and post_id is always "0". object_name decides the
     * result: "note" gives a note carrying the formatted message, "go_to_url" gives "done", and
     * anything else, including a missing field read as "", gives error.
     */
    fun createTopic(type: String, memoId: Int, newsServerId: Int, newsId: Int, forumID: Int, forumServerId: Int, parentId: Int, title: String, content: String, signature: String
    ): FetchResult {

        val mynoteUrl = TabMeManager.myCookie.mynoteUrl
        val language = PopYardManager.language


        val postBody = mapOf(
            "origin" to "myard",
            "type" to type,
            "lan" to language,
            "note_id" to memoId.toString(),
            "subject" to title,
            "content" to content,
            "pename" to signature,
            "forum_id" to forumID.toString(),
            "fsid" to forumServerId.toString(),
            "parent_id" to parentId.toString(),
            "post_id" to "0",
            "nsid" to newsServerId.toString(),
            "nid" to newsId.toString(),
            "op" to "6",
            "sex" to "0",
            "m" to "1",
            "app" to "1"
        )

        return try {
            val bbsCall = postSyncHttpCall(mynoteUrl, postBody)
            val response = bbsCall.execute()

            // The whole body is read into a string before the response is closed. If body is
            // absent, the !! throws and the generic catch turns it into FetchResult.error.
            val responseBody = response.body!!.string()
            response.close()

            val jsonObject = JSONObject(responseBody)
            val objectName = jsonObject.optString("object_name", "")

            val result = when (objectName) {
                "note" -> {
                    mapOf("object_name" to "note", "message" to HelpUtils.formatError(jsonObject.optString("message", "Unknown Error")))
                }
                "go_to_url" -> {
                    mapOf("object_name" to "done")
                }
                else ->{
                    mapOf("object_name" to "error", "warning" to "unknown error")
                }
            }
            FetchResult.success(result)
        } catch (ex: IOException) {
            FetchResult.error(ex.localizedMessage ?: "unknown")
        } catch (ex2: Exception) {
            FetchResult.error(ex2.localizedMessage ?: "unknown")
        }
    }

     /**
      * All ids arrive as strings. Unlike createTopic, this form sends news_id instead of nid, adds
      * r = "0" and has no origin field.
      */
     fun createPost(lan: String, type: String, memoId: String, newsServerId: String, newsId: String,
                   forumId: String, forumServerId: String, parentId: String, title: String, content: String, signature: String): FetchResult {

        val postBody = mutableMapOf(
            "lan" to lan,
            "type" to type,
            "note_id" to memoId,
            "subject" to title,
            "content" to content,
            "pename" to signature,
            "forum_id" to forumId,
            "fsid" to forumServerId,
            "parent_id" to parentId,
            "post_id" to "0",
            "nsid" to newsServerId,
            "news_id" to newsId,
            "r" to "0",
            "op" to "6",
            "sex" to "0",
            "m" to "1",
            "app" to "1"
        )

    return createPost(postBody)
    }

    fun createPost(postBody:  MutableMap<String, String>): FetchResult {
        val mynoteUrl = TabMeManager.myCookie.mynoteUrl
        // When no URL is set, nothing is sent and FetchResult.nothing() is returned.
        if (mynoteUrl.isEmpty()) return FetchResult.nothing()
        return try {
            val bbsCall = postSyncHttpCall(mynoteUrl, postBody)
            val response = bbsCall.execute()

            val responseBody = response.body!!.string()
            response.close()

            val jsonObject = JSONObject(responseBody)
            val objectName = jsonObject.optString("object_name", "")
            // "ban" becomes warning and "note" becomes message, both run through
            // HelpUtils.formatError. "go_to_url" becomes goto, carrying url_bbsx as url plus lan,
            // r, sid, id and adBit, where url and lan default to empty and the rest to "0".
            // Anything else becomes error.
            val result = when (objectName) {
                "ban" -> {
                    mapOf("object_name" to "warning", "warning" to HelpUtils.formatError(jsonObject.optString("warning", "Unknown Error")))
                }
                "note" ->{
                    mapOf("object_name" to "message", "message" to HelpUtils.formatError(jsonObject.optString("message", "Unknown Error")))
                }
                "go_to_url" -> {
                    mapOf("object_name" to "goto",
                        "url" to jsonObject.optString("url_bbsx", ""),
                        "lan" to jsonObject.optString("lan", ""),
                        "r" to jsonObject.optString("r", "0"),
                        "sid" to jsonObject.optString("sid", "0"),
                        "id" to jsonObject.optString("id", "0"),
                        "adBit" to jsonObject.optString("adBit", "0"))
                }
                else -> {
                    mapOf("object_name" to "error", "warning" to "unknown error")
                }
            }
            FetchResult.success(result)
        } catch (ex: IOException) {
            return FetchResult.error(ex.localizedMessage ?: "unknown")
        } catch (ex2: Exception) {
            return FetchResult.error(ex2.localizedMessage ?: "unknown")
        }
    }

}
