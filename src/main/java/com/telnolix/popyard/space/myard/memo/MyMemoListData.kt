/*
 * Keeps one shared, paged list of memos in memory and talks to the memo server with blocking HTTP
 * calls, so callers must run these methods off the main thread. fetchMemoList asks for the current
 * page, appends the parsed items to list and advances page. createMemo and trashMemo send one
 * request each and report the outcome without touching list. Each request returns a FetchResult,
 * and the public flags are plain shared state that other code sets and reads. Call reset before
 * fetching again from the start, or new pages are appended after the old items.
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
import java.util.concurrent.CopyOnWriteArrayList

object MyMemoListData {
    const val TAG = "MyMemoListData"

    private var hasMore = true
    // start from page 1
    var page = 1
    /**
     * A copy-on-write list lets readers iterate while a background fetch appends, without a
     * ConcurrentModificationException; each write copies the array.
     */
    var list: MutableList<MemoItem> = CopyOnWriteArrayList()

    /**
     * Clears the items and rewinds paging so the next fetchMemoList requests page 1 into an empty
     * list.
     */
    fun reset() {
        list.clear()
        page = 1
        hasMore = true
    }

    fun hasData() : Boolean {
        return list.isNotEmpty()
    }

    var isNeedRefresh = false
    var isNeedReload = false

    // whether to toast "memo created"
    var isNeedToastMemoCreated = false
    // whether to toast "memo modified"
    var isNeedToastMemoModified = false
    // whether to toast "published"
    var isNeedToastPublished = false

// update at target position
fun updateItemAt(position: Int, title: String?, date: String?, time: String?, post: Int?) {
        // The joined "date time" text is stored only when both parts are non-null; a null title or
        // post leaves that field as it was, and an out-of-range position throws.
        val s = "${date} ${time}"
        if (title != null) {
            list[position].title = title
        }
        if ((date != null) && (time != null)) {
            list[position].modifiedAt = s
        }
        if (post != null) {
            list[position].postId = post
        }
    }

    // delete model at given position
    fun removeItemAt(index: Int) {
        // Unlike getMemoAt there is no bounds check, so an index at or past the end throws.
        list.removeAt(index)
    }

    fun getCount(): Int {
        return list.size
    }

    // get object at index, if index over-bounds return empty memo-item
    fun getMemoAt(index: Int) : MemoItem {
        // Only indices at or past the end fall back to a blank MemoItem, which is not added to
        // list.
        return if (index < list.size) list[index] else MemoItem()
    }

    // fetch memo-list from remote server
    @Synchronized
    fun fetchMemoList(): FetchResult {
        val lan = PopYardManager.language
        // The query carries the current page; @Synchronized serialises fetches so each call sees
        // the page advanced by the one before.
        val targetUrl = "${TabMeManager.myCookie.mynoteUrl}?lan=$lan&p=$page&op=0&m=1&app=1"
        try {
            val response = targetUrl.getSyncHttpCall().execute()
            // A missing body throws here and ends in the generic Exception branch, giving the same
            // network message.
            val str = response.body!!.string()
            response.close()

            val json = JSONObject(str)
            // Items are already appended by the time a non-empty message turns this into an error.
            val warning = parseMemoJSON(json)
            // a non-empty message means failure
            return if (warning.isNotEmpty())
                FetchResult.error(warning)
            else
                    FetchResult.success("")
        } catch (e: IOException) {
            return FetchResult.error(
                i18n(R.string.network_failious))
        } catch (error: Exception) {
            return FetchResult.error(
                i18n(R.string.network_failious)
            )
        }
    }

    // parse memo-list JSON
    private fun parseMemoJSON(json: JSONObject) : String {
        // total decides how many entries are read; for example, total 3 appends three items and
        // moves page from 1 to 2, while a missing or zero total adds nothing and leaves page
        // unchanged.
        val total = json.optInt("total", 0)
        // json array content
        val items = ArrayList<MemoItem>(total)
        for (index in 0 until total) {
            val item = MemoItem()
            item.feedJson(json, index)
            items.add(item)
        }
        list.addAll(items)
        if (total > 0) {
            page ++
            hasMore = true
        }
        // json message to display
        return HelpUtils.formatMessage(json.optString("message", ""))
    }

    // create memo
    // return FetchResult.error(warning_text) or FetchResult.error(message_text) or
    // FetchResult.success(result map)
    fun createMemo(title: String, content: String): FetchResult {
        val targetUrl = TabMeManager.myCookie.mynoteUrl
        val params = mapOf<String, String>(
            "subject" to title,
            "content" to content,
            "r" to "0",
            "trash" to "0",
            "act" to "",
            "fo" to "0",
            "id" to "0",
            "p" to "1", // op is "2" && id is 0 equal to post new
            "op" to "2",
            "submit" to "save",
            "m" to "1",
            "app" to "1"
        )
        try {
            val response = postSyncHttpCall(targetUrl, params).execute()
            val str = response.body!!.string()
            response.close()
            val json = JSONObject(str)
            /*
             * {!----message need to toast------!}
             *     "object_name": "note",
             *     "warning": "...",
             *
             * {!----back to memo-list after working done---!}
             *     "code": 0,
             *     "object_name": "back_from_add_note",
             *     "message": "Done !",
             */
            val objectName = json.optString("object_name", "")
            // Missing keys become empty strings, so an unknown response may give an error with
            // empty text.
            val message = json.optString("message", "")
            val warning = json.optString("warning", "")
            // result map
            val resultMap = mapOf(
                "object_name" to objectName,
                "message" to message,
                "warning" to warning
            )
            // A "note" reply is an error carrying its message, both "back_" names count as success
            // with all three fields, and anything else is an error carrying the warning.
            return when (objectName) {
                "note" -> FetchResult.error(message)
                "back_from_add_note", "back_from_update_note" -> FetchResult.success(resultMap)
                // unknown error
                else -> FetchResult.error(warning)
            }
        } catch (error: IOException) {
            // Uses the exception's localized text, or a fixed fallback when it has none.
            return FetchResult.error(
                if (error.localizedMessage != null) error.localizedMessage!! else "unknown error")
        } catch (error: Exception) {
            return FetchResult.error(
                if (error.localizedMessage != null) error.localizedMessage!! else "unknown error")
        }
    }

    // delete memo
    fun trashMemo(position: Int, memoId: Int): FetchResult {
        val lan = PopYardManager.language
        val targetUrl = "${TabMeManager.myCookie.mynoteUrl}?lan=$lan&fo=0&trash=0&p=1" +
                "&ob=$memoId&id=$memoId" +
                "&op=3&act=del&m=1&app=1"
        // The position is echoed back as text in the success map, because every value in the
        // result map is a string.
        val positionText = "$position"

        try {
            val response = targetUrl.getSyncHttpCall().execute()
            val str = response.body!!.string()
            response.close()
            /*
             * "object_name" is "mynote" when the memo was trashed,
             * "ban" with a warning, or "note" with a message
             */
            val json = JSONObject(str!!)
            val objectName = json.optString("object_name", "")
            val warning = json.optString("warning", "")
            val warningText = HelpUtils.formatMessage(warning)
            val message = json.optString("message", "")
            val messageText = HelpUtils.formatMessage(message)
            // All three known replies are successes, told apart by object_name; "mynote" is
            // reported as "trash_done" together with the position.
            when (objectName) {
                "mynote" -> return FetchResult.success(mapOf(
                    "object_name" to "trash_done",
                    "position" to positionText
                ))
                "ban" -> return FetchResult.success(mapOf(
                    "object_name" to "ban",
                    "warning" to warningText
                ))
                "note" -> return FetchResult.success(mapOf(
                    "object_name" to "note",
                    "message" to messageText
                ))
                else -> return FetchResult.error("unknown error")
            }
        } catch (error: IOException) {
            // Network and parse failures both give the same localized message.
            return FetchResult.error(
                i18n(R.string.network_failious))
        } catch (error: Exception) {
            return FetchResult.error(
                i18n(R.string.network_failious))
        }
    }

}
