/*
 * Holds one memo and runs its two network calls. fetch loads the memo by id with a GET, and update
 * posts the current title and content back. Both map the server's object_name to a success or
 * error FetchResult and catch every exception, turning it into an error result. fetch fills item,
 * content and sections, which getImages and the editing screen read afterward.
 */
package com.telnolix.popyard.space.myard.memo

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.postSyncHttpCall
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import org.json.JSONObject
import java.io.IOException

class MemoDetailData(id: Int) {
    companion object {
        const val TAG = "MemoDetailData"
    }

    var item = MemoItem()
    var content = ""
    var sections = listOf<HelpUtils.Section>()
    var position = 0

    init {
        item.id = id
    }

    fun fetch(): FetchResult {
        // A non-positive id fails at once, without sending a request.
        if (item.id <= 0) return FetchResult.error("unknown error")

        val language = PopYardManager.language
        // r, op and m are fixed query values; only lan and id vary. For example, id 42 with
        // language en ends the URL in worker.cgi?lan=en&r=0&op=0&id=42&m=&app=1.
        val r = 0
        val op = 0
        val m = ""
        val index = item.id
        val url = "${item.url}/cgi-mod/worker.cgi?lan=$language&r=$r&op=$op&id=$index&m=$m&app=1"

        try {
            val response = getSyncHttpCall(url).execute()
            val jsonString = response.body!!.string()
            response.close()
            val json = JSONObject(jsonString)

            val objectName = json.optString("object_name", "")
            when (objectName) {
                "mynote" -> {
                    item.feedJson(json, null)
                    content = json.optString("content", "")
                    sections = HelpUtils.formatContent(json.optString("content", ""))
                    return FetchResult.success(
                        mapOf("object_name" to objectName)
                    )
                }
                "ban" -> {
                    val warning = json.optString("warning", "")
                    return FetchResult.error(warning)
                }
                "note" -> {
                    val warning = json.optString("warning", "")
                    return FetchResult.error(warning)
                }
            }
            return FetchResult.error("unknown error")
        } catch (e: IOException) {
            val msg = if (e.localizedMessage != null) e.localizedMessage else ""
            return FetchResult.error(i18n(R.string.network_failious))
        } catch (e: Exception) {
            val msg = if (e.localizedMessage != null) e.localizedMessage else ""
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    /**
     * Keeps section order and returns each image section's data.
     */
    fun getImages(): List<String> = sections.filter { it.type == "image" }.map { it.data }

    fun update(): FetchResult {
        // Posts to the user's mynoteUrl from TabMeManager.myCookie rather than to item.url as
        // fetch does; op "2" and submit "save" go with the id, subject and content.
        val mynoteUrl = TabMeManager.myCookie.mynoteUrl
        val id = item.id
        val subject = item.title
        val content = content
        val params = mapOf(
            "id" to "${id}",
            "subject" to subject,
            "content" to content,
            "op" to "2",
            "submit" to "save",
            "fo" to "0",
            "trash" to "0",
            "act" to "",
            "m" to "1",
            "app" to "1"
        )
        try {
            val response = postSyncHttpCall(mynoteUrl, params).execute()
            val responseBody = response.body!!.string()
            response.close()
            val jsonObject = JSONObject(responseBody)
            val objectName = jsonObject.optString("object_name", "")
            // warning, message and title pass through HelpUtils.formatMessage, while the date and
            // time stay raw.
            val warning = HelpUtils.formatMessage(jsonObject.optString("warning", ""))
            val message = HelpUtils.formatMessage(jsonObject.optString("message", ""))
            val title = HelpUtils.formatMessage(jsonObject.optString("title", ""))
            val dateModified = jsonObject.optString("date_modified", "")
            val timeModified = jsonObject.optString("time_modified", "")
            val info = mapOf(
                "object_name" to objectName,
                "message" to message,
                "warning" to warning,
                "title" to title,
                "date_modified" to dateModified,
                "time_modified" to timeModified
            )
            // Only "back_from_update_note" succeeds; its map carries title, date_modified and
            // time_modified, which EditMemoFragment copies into MyMemoListData. A "note" reply
            // fails with message, and a "ban" reply fails with warning.
            when (objectName) {
                "back_from_update_note" -> {
                    return FetchResult.success(info)
                }
                "note" -> {
                    return FetchResult.error(message)
                }
                "ban" -> {
                    return FetchResult.error(warning)
                }
                else -> return FetchResult.error("unknown error")
            }
        } catch (e: IOException) {
            // Unlike fetch, failures here report the exception's own localized message, or
            // "unknown error" when it has none.
            val msg = if (e.localizedMessage != null) e.localizedMessage else "unknown error"
            return FetchResult.error(msg)
        } catch (e: Exception) {
            val msg = if (e.localizedMessage != null) e.localizedMessage else "unknown error"
            return FetchResult.error(msg)
        }
    }

}
