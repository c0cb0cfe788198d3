/*
 * Holds the follow list for the whole process and fills it from the server. fetch requests the
 * full list, parseListJSON rebuilds `list` from the reply, and the reply's object_name is then
 * mapped to a FetchResult. trash asks the server to delete one person and returns the position
 * without touching `list`, so the caller can drop that row with removeAt. The isNeedRefresh and
 * isNeedReload flags are only stored here for screens to set and read.
 */
package com.telnolix.popyard.space.myard.follow

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

object MyFollowListData {

    const val TAG = "MyFollowListData"
    /**
     * A copy-on-write list lets the UI read while the IO thread works; parseListJSON assigns a new
     * instance, so code holding the old reference keeps the old contents.
     */
    var list: MutableList<FollowItem> = CopyOnWriteArrayList()
    private var hasMore: Boolean = true
    var isNeedRefresh: Boolean = false
    var isNeedReload: Boolean = false

    fun reset() {
        list.clear()
        hasMore = true
    }
    
    fun hasData(): Boolean {
        return list.isNotEmpty()
    }

    fun getCount(): Int {
        return list.size
    }

    /**
     * A position at or past the end yields a blank FollowItem instead of throwing; a negative
     * position still throws from the list.
     */
    fun getItemAt(position: Int): FollowItem {
        if (position < list.size) {
            return list[position]
        }
        return FollowItem()
    }

    /**
     * Unlike getItemAt, this throws IndexOutOfBoundsException for any position outside 0 until
     * size.
     */
    fun removeAt(position: Int) {
        list.removeAt(position)
    }

    /**
     * Locks on the object, so overlapping fetches run one after the other; trash is not
     * synchronized and can run alongside a fetch.
     */
    @Synchronized
    fun fetch() : FetchResult {
        val lan = PopYardManager.language
        val url = TabMeManager.myCookie.myfollowUrl + "?lan=$lan&t=people&m=1&app=1"
        try {
            val call = getSyncHttpCall(url)
            val response = call.execute()
            // A missing body throws NullPointerException, which the generic Exception branch turns
            // into the network error result.
            val responseData = response.body!!.string()
            response.close()
            val json = JSONObject(responseData)

            // The list is rebuilt before object_name is checked, so a ban, note or unknown reply
            // also replaces it; a reply without "total" counts as 0 and empties the list.
            parseListJSON(json)
            val objectName = json.optString("object_name", "")
            val warning = HelpUtils.formatMessage(json.optString("warning", ""))
            val message = HelpUtils.formatMessage(json.optString("message", ""))

            return when (objectName) {
                "myfollow" -> {
                    FetchResult.success(mapOf("object_name" to "myfollow"))
                }
                "ban" -> {
                    FetchResult.success(mapOf("object_name" to "ban", "warning" to warning))
                }
                "note" -> {
                    FetchResult.success(mapOf("object_name" to "note", "message" to message))
                }
                else -> {
                    FetchResult.error("unknown error")
                }
            }
        }  catch (e: IOException) {
            var message = "IOException"
            if (e.localizedMessage != null) {
                message = e.localizedMessage
            }
            // Both catch branches return the same localized network message; JSON parse errors
            // fall into the second branch.
            return FetchResult.error(i18n(R.string.network_failious))
        } catch (e: Exception) {
            var message = "Exception"
            if (e.localizedMessage != null) {
                message = e.localizedMessage
            }
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    /**
     * Replaces the list in one step, since the reply holds every follow; overlapping fetches
     * thus leave one copy of each.
     */
    private fun parseListJSON(json: JSONObject) : Int {
        // total sets how many entries are read: for total 3, feedJsonData gets the whole reply
        // with index 0, 1 and 2 in turn.
        val totalCount = json.optIntOrString("total", 0)

        val items = ArrayList<FollowItem>()
        for (index in 0 until totalCount) {
            val feed = FollowItem()
            feed.feedJsonData(json, index)
            items.add(feed)
        }
        // Assigned only after the loop, so if feedJsonData throws partway, the previous list stays
        // in place.
        list = CopyOnWriteArrayList(items)

        return totalCount
    }

    fun trash(position: Int, peopleId: Int): FetchResult {
        val lan = PopYardManager.language
        val url = TabMeManager.myCookie.myfollowUrl + "?lan=$lan&p=$peopleId&op=2&act=del&m=1&app=1"

        try {
            val call = getSyncHttpCall(url)
            val response = call.execute()
            val responseData = response.body!!.string()
            response.close()
            val json = JSONObject(responseData)
            val objectName = json.optString("object_name", "")
            val warning = HelpUtils.formatMessage(json.optString("warning", ""))
            val message = HelpUtils.formatMessage(json.optString("message", ""))

            return when (objectName) {
                "myfollow" -> {
                    // A successful delete is reported as "trash_done" rather than "myfollow", with
                    // the position as a String that the observer must convert back to an Int.
                    FetchResult.success(mapOf("object_name" to "trash_done", "position" to position.toString()))
                }
                "ban" -> {
                    FetchResult.success(mapOf("object_name" to "ban", "warning" to warning))
                }
                "note" -> {
                    FetchResult.success(mapOf("object_name" to "note", "message" to message))
                }
                else -> {
                    FetchResult.error("unknown error")
                }
            }
        } catch (e: IOException) {
            var message = "IOException"
            if (e.localizedMessage != null) {
                message = e.localizedMessage
            }
            return FetchResult.error(i18n(R.string.network_failious))
        } catch (e: Exception) {
            var message = "Exception"
            if (e.localizedMessage != null) {
                message = e.localizedMessage
            }
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }
}
