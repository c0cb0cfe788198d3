/*
 * Keeps one process-wide, paged list of trashed memos and exchanges it with the memo server.
 * fetchList posts a request for the current page, parseListJSON turns the response's
 * index-suffixed keys into MemoItem objects, appends them to list and advances page when any came
 * back. removeItem and restoreItem send GET requests and turn the server's formatted message into
 * an error, or into success when it is empty; neither changes list, so a row is dropped separately
 * through removeItemFromListAt. All three calls use execute() and block the calling thread, and
 * reset returns list and page to their starting state before a fresh load.
 */
package com.telnolix.popyard.space.myard.trash

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.common.postSyncHttpCall
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.myard.memo.MemoItem
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

object TrashMemoData {
    const val TAG = "TrashMemoData"

    /**
     * Next page to request; it starts at 1 and only grows after a page that contained at least one
     * item, so an empty or failed fetch asks for the same page again.
     */
    var page = 1
    /**
     * A CopyOnWriteArrayList lets the adapter read rows while a fetch appends on another thread,
     * because every write copies the backing array.
     */
    var list: MutableList<MemoItem> = CopyOnWriteArrayList()
    /**
     * Set to true by reset and after every non-empty page.
     */
    var hasMore = true

    val count: Int get() = list.size
    fun reset() {
        list.clear()
        hasMore = true
        page = 1
    }

    fun hasData(): Boolean {
        return list.isNotEmpty()
    }


    /**
     * An index past the end yields a blank MemoItem instead of throwing, so a bind that races a
     * removal still draws something; a negative index still throws.
     */
    fun getMemoAt(index: Int): MemoItem {
        return if (index < list.size) list[index] else MemoItem()
    }

    /**
     * Unlike getMemoAt, this and the accessors below index list directly and throw
     * IndexOutOfBoundsException for a stale position.
     */
    fun getTitleAt(index: Int): String {
        return list[index].title
    }

    fun getIDAt(index: Int): Int {
        return list[index].id
    }

    /**
     * These flags are read by the adapter's bindUI, so the spinner appears only once that row is
     * rebound.
     */
    fun setIsRestoringAt(index: Int, status: Boolean) {
        list[index].isRestoring = status
    }

    fun setIsRemovingAt(index: Int, status: Boolean) {
        list[index].isRemoving = status
    }

    /**
     * Synchronized so that two concurrent fetches cannot both read the same page value, both
     * append that page and both advance page.
     */
    @Synchronized
    fun fetchList(): FetchResult {
        // Fallback text for exceptions that carry no localized message.
        var errorMessage = "unknown error"
        val language = PopYardManager.language
        // Only p varies, taken from page; the other parameters are fixed.
        val params = mapOf(
            "lan" to language,
            "p" to "$page",
            "trash" to "1",
            "op" to "0",
            "m" to "1",
            "app" to "1"
        )
        val url = TabMeManager.myCookie.mynoteUrl
        try {
            val call = postSyncHttpCall(url, params)
            val response = call.execute()
            // A missing body makes !! throw NullPointerException, which the generic catch below
            // turns into an error result.
            val responseText = response.body!!.string()
            response.close()
            val j = JSONObject(responseText)
            val message = parseListJSON(j)
            // A non-empty message counts as failure even though parseListJSON has already appended
            // any items from the same response.
            return if (message.isNotEmpty()) {
                FetchResult.error(message)
            } else {
                FetchResult.success("")
            }
        } catch (e: IOException) {
            if (e.localizedMessage != null) {
                errorMessage = e.localizedMessage
            }
            return FetchResult.error(errorMessage)
        } catch (e: Exception) {
            if (e.localizedMessage != null) {
                errorMessage = e.localizedMessage
            }
            return FetchResult.error(errorMessage)
        }
    }

    /**
     * Returns the formatted server message and, as side effects, appends items and advances page.
     * Indices are sorted as integers, so "id_10" follows "id_2"; a key such as "id_x" throws
     * NumberFormatException, which fetchList reports as an error.
     */
    private fun parseListJSON(json: JSONObject): String {
        // Items come as flat keys suffixed with their index, e.g. "id_3", "subject_3"
        val ids = json.keys().asSequence()
            .filter { it.startsWith("id_") }
            .map { it.split("_")[1].toInt() }
            .sorted()
            .toList()

        val items = ArrayList<MemoItem>(ids.size)
        for (n in ids) {
            val item = MemoItem()
            item.id = optIntOrString(json, "id_$n", 0)
            item.title = json.optString("subject_$n", "")
            item.size = optIntOrString(json, "size_$n", 0)
            // When both the date and the time key are missing, the value is a single space, not an
            // empty string.
            item.createdAt =
                json.optString("date_created_$n", "") + " " + json.optString("time_created_$n", "")
            item.modifiedAt =
                json.optString("date_modified_$n", "") + " " + json.optString("time_modified_$n", "")
            item.len = json.optString("len_$n", "")
            item.postId = optIntOrString(json, "post_$n", 0)
            item.date = json.optString("pdate_$n", "")
            item.time = json.optString("ptime_$n", "")
            item.lan = json.optString("plan_$n", "")
            item.forumServerId = optIntOrString(json, "sid_$n", 0)
            // The fixed script path is appended even when bbsx_url is absent, leaving just
            // "/cgi-mod/worker.cgi".
            item.url = json.optString("bbsx_url_$n", "") + "/cgi-mod/worker.cgi"
            items.add(item)
        }
        // A single addAll means one array copy for the whole page rather than one per item.
        list.addAll(items)
        // An empty page leaves page and hasMore unchanged.
        if (ids.isNotEmpty()) {
            page += 1
            hasMore = true
        }
        return HelpUtils.formatMessage(json.optString("message", ""))
    }

    /**
     * Stale positions are ignored, and the server calls never touch list, so a row has to be
     * dropped here.
     */
    fun removeItemFromListAt(position: Int) {
        if (position < list.size) {
            list.removeAt(position)
        }
    }

    /**
     * The index argument is sent as both ob and id together with the current page. Any thrown
     * exception falls through to the generic localized failure text, not the exception's own
     * message.
     */
    fun removeItem(index: Int): FetchResult {
        val url =
            "${TabMeManager.myCookie.mynoteUrl}?lan=${PopYardManager.language}&r=0&in=1" +
                    "&fo=0&trash=1&p=${page}&ob=${index}&id=${index}&op=3&act=cln&&op=3&m=1&app=1"
        try {
            val call = getSyncHttpCall(url)
            val response = call.execute()
            val responseText = response.body!!.string()
            response.close()
            val json = JSONObject(responseText)
            val message = HelpUtils.formatMessage(json.optString("message", ""))
            if (message.isNotEmpty()) {
                return FetchResult.error(message)
            } else {
                return FetchResult.success("")
            }
        } catch (e: IOException) {
            if (e.localizedMessage != null) {
                val errorMessage = e.localizedMessage
            }
        } catch (e: Exception) {
            if (e.localizedMessage != null) {
                val errorMessage = e.localizedMessage
            }
        }
        // Reached only after an exception was caught.
        return FetchResult.error(i18n(R.string.network_failious))
    }

    /**
     * Same flow as removeItem, but with act=rst and p fixed at 1 instead of the current page.
     */
    fun restoreItem(id: Int): FetchResult {
        val url =
            "${TabMeManager.myCookie.mynoteUrl}?lan=${PopYardManager.language}&r=0&in=1" +
                    "&fo=0&trash=1&p=1&ob=${id}&id=${id}&op=3&act=rst&m=1&app=1"
        try {
            val call = getSyncHttpCall(url)
            val response = call.execute()
            val responseText = response.body!!.string()
            response.close()
            val message = JSONObject(responseText).optString("message", "")
            val result = HelpUtils.formatMessage(message)
            if (result.isNotEmpty()) {
                return FetchResult.error(result)
            } else {
                return FetchResult.success("")
            }
        } catch (e: IOException) {
            if (e.localizedMessage != null) {
                val errorMessage = e.localizedMessage
            }
        } catch (e: Exception) {
            if (e.localizedMessage != null) {
                val errorMessage = e.localizedMessage
            }
        }
        return FetchResult.error(i18n(R.string.network_failious))
    }
}
