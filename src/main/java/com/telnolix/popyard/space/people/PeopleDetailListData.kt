/*
 * Keeps a paged list of one person's entries and loads one page per fetch call through a blocking
 * HTTP request, so fetch has to run off the main thread. The first page also refreshes the shared
 * UserItem profile, and later pages append to the same list that the adapter reads. Each response
 * is sorted by its object_name field into a FetchResult holding a small string map for the caller.
 * reset empties the list and returns to page 1 before a fresh load.
 */
package com.telnolix.popyard.space.people

import android.util.Log

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager

import java.io.IOException

import org.json.JSONObject

class PeopleDetailListData() {

    var type = "regular"
    var page = 1
    var list: MutableList<PeopleDetailItem> = mutableListOf()
    var userItem = UserItem()

    var hasMore = true

    fun hasData(): Boolean = list.isNotEmpty()
    fun reset() {
        list.clear()
        page = 1
        hasMore = true
    }

    val count: Int
        get() = list.size

    /**
     * An index at or past the end gives a new empty item instead of throwing.
     */
    fun getItemAt(index: Int): PeopleDetailItem {
        return if (index < list.size) list[index]
        else PeopleDetailItem()
    }

    fun fetch(): FetchResult {

        val language = PopYardManager.language
        val option = if(page == 1) "lpp" else "lpl"
        Log.d(TAG, "***** fetch url = ${userItem.portal}")

        // A portal of 0, empty or the text null falls back to the fixed worker address with no
        // page or uid. A portal already holding uid= gets only the op, page and flags appended.
        // Otherwise a new query adds language, op, uid and page, so portal P with user id 5 on
        // page 2 becomes P?lan=…&op=lpl&uid=5&p=2&m=1&app=1.
        val url: String = if(userItem.portal == "0" || userItem.portal == "" || userItem.portal == "null") {
            "https://api.portal.example/cgi-mod/worker.cgi?lan=$language&m=1&app=1"
        } else {
            if(userItem.portal.contains("uid=")) {
                userItem.portal + "&op=$option&p=${page}&m=1&app=1"
            } else {
                userItem.portal + "?lan=$language&op=$option&uid=${userItem.id}&p=${page}&m=1&app=1"
            }

        }

        try {

            val response = getSyncHttpCall(url).execute()
            // The whole body is read into a string before the response is closed; a null body
            // throws and is caught by the generic handler below.
            val responseText = response.body!!.string()
            response.close()

            val jsonData = JSONObject(responseText)
            // Only the first page refreshes the user profile from the top-level fields.
            if(page == 1) userItem.parseJSON(jsonData)

            val jsonTypeInfo = jsonData.optString("object_name", "")

            val logError = jsonData.optString("warning", "")
            val warningAdmin = HelpUtils.formatMessage(logError)
            val errorText = jsonData.optString("message", "")
            val message = HelpUtils.formatMessage(errorText)

            // The caller switches on the returned object_name: ban and pop are both reported as
            // warning with the formatted warning text, and unknown names become an error.
            return when (jsonTypeInfo) {
                "fortune_cookie" -> {
                    // A fortune cookie response marks this list anonymous and stores slogan, tip
                    // and ad bit on the user item without touching the list.
                    type = "anonymous"
                    userItem.slogan = jsonData.optString("slogan", "")
                    userItem.tip = jsonData.optString("cookie", "")
                    userItem.adBit = jsonData.optInt("adBit", 0)
                    FetchResult.success(mapOf("object_name" to "fortune_cookie"))
                }

                "ban", "pop" -> {
                    FetchResult.success(mapOf("object_name" to "warning", "warning" to warningAdmin))
                }

                "note" -> {
                    FetchResult.success(mapOf("object_name" to "note", "message" to message))
                }

                "myport_list" -> {
                    // Both list responses append entries and return how many were added, as a
                    // string, along with the tip.
                    val total = parseListJSON(jsonData)
                    val tip = jsonData.optString("tip", "")
                    FetchResult.success(mapOf("object_name" to "myport_list", "total" to total.toString(), "tip" to tip))
                }

                "myport_page" -> {
                    val total = parseListJSON(jsonData)
                    val tip = jsonData.optString("tip", "")
                    FetchResult.success(mapOf("object_name" to "myport_page", "total" to total.toString(), "tip" to tip))
                }
                else -> {
                    FetchResult.error("unknown error")
                }

            }
        } catch (e: IOException) {
            Log.d(TAG, "***** ${e.localizedMessage?: "unknown error"}")
            // Network failures and every other exception, including JSON parse errors, give the
            // same localized message.
            return FetchResult.error(i18n(R.string.network_failious))
        }
        catch (e: Exception) {
            Log.d(TAG, "***** ${e.localizedMessage?: "unknown error"}")
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    private fun parseListJSON(json: JSONObject):Int {

        // total holds the last suffix index, so a response with total 3 reads entries 0 to 2 and
        // one with total 0 gives the empty range 0..-1.
        val total = json.optInt("total", 0) -1

        //we only update user profile when page 1 is loaded
        if(this.page == 1) {
            this.userItem.avatarUrl = json.optString("config_avatar_url", "")
            this.userItem.avatar = json.optString("config_avatar", "")
            this.userItem.slogan = json.optString("config_slogan", "")
            this.userItem.bgcolor = HelpUtils.getColor(json.optInt("config_bgcolor", 0))
        }

        for (k in 0..total) {
            val listItem = PeopleDetailItem()
            listItem.setupData(json, k)
            this.list.add(listItem)
        }

        // The page advances only when the response held two or more entries; with one or none
        // hasMore becomes false. So total 3 moves page 1 to 2 and returns 3, while total 1 adds
        // one entry, stops paging and returns 1.
        if (total > 0) {
            this.page += 1
            hasMore = true
        }
        else {
            hasMore = false
        }

        // number of items added to the list
        return if (total >= 0) total + 1 else 0

    }

    companion object {
        const val TAG: String = "PeopleDetailListData"
    }

}
