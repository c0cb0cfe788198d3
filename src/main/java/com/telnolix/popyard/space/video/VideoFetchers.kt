/*
 * Builds server query URLs from a VideoListManager's paging state, runs blocking HTTP calls, and
 * turns the JSON replies into FetchResult values while filling the manager with VideoItem entries.
 * For the paged stream, the first call has no nextUrl, so a guide query fetches the paging cursor
 * (next_url, next_sid, next_id) and then chains straight into the list query. Later calls skip the
 * guide query, and each list reply moves the cursor forward. The ranked list is a single query
 * with no cursor. Every call blocks, so callers must run these functions off the main thread.
 */
package com.telnolix.popyard.space.video

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.model.FetchResult
import org.json.JSONObject
import java.io.IOException

object VideoFetchers {

    const val TAG = "VideoFetchers"

    fun fetchStreamList(manager: com.telnolix.popyard.space.video.VideoListManager): FetchResult {
        // A negative nextSid marks the end of paging; -1 is the default stored when a reply lacks
        // next_sid.
        if (manager.nextSid < 0) {
            return FetchResult.error(i18n(R.string.That_All))
        }

        // An empty nextUrl means no guide reply has been stored yet.
        return if (manager.nextUrl.isEmpty()) {
            doFirstQuery(manager)
        } else {
            doListQuery(manager)
        }
    }

    private fun doFirstQuery(
        manager: com.telnolix.popyard.space.video.VideoListManager
    ): FetchResult {
        val queryUrl = "https://video.appserver.example/cgi-mod/worker.cgi?lan=" +
            manager.language + "&op=guide" +
            "&cid=" + manager.tabIndex + "&m=1&app=1"

        return try {
            val call = queryUrl.getSyncHttpCall()
            val response = call.execute()
            // A missing body throws here and is reported through the generic handler below as a
            // network failure.
            val responseBody = response.body!!
            val strBody = responseBody.string()
            response.close()

            val jObj = JSONObject(strBody)
            val objectName = jObj.optString("object_name", "")

            // A "note" becomes an error carrying the server message, and any other object_name
            // yields an empty result.
            when (objectName) {
                "video_guide" -> {
                    // Storing the cursor on the manager first lets doListQuery build its URL from
                    // it straight away.
                    manager.nextUrl = jObj.optString("next_url", "")
                    manager.nextSid = optIntOrString(jObj, "next_sid", -1)
                    manager.nextId = optIntOrString(jObj, "next_id", 0)
                    doListQuery(manager)
                }

                "note" -> {
                    val message = jObj.optString("message", "")
                    FetchResult.error(message)
                }

                else -> {
                    FetchResult.nothing()
                }
            }
        } catch (e: IOException) {
            FetchResult.error(i18n(R.string.network_failious))
        } catch (e: Exception) {
            FetchResult.error(i18n(R.string.network_failious))
        }
    }

    private fun doListQuery(
        manager: com.telnolix.popyard.space.video.VideoListManager
    ): FetchResult {
        // nextUrl is only a host base; the worker path plus lan, op=lth, sid, cid and id
        // parameters are appended to it.
        val queryUrl: String = manager.nextUrl +
            "/cgi-mod/worker.cgi?lan=" + manager.language +
            "&op=lth&sid=" + manager.nextSid +
            "&cid=" + manager.tabIndex +
            "&id=" + manager.nextId +
            "&m=1&app=1"

        return try {
            val call = queryUrl.getSyncHttpCall()
            val response = call.execute()
            val responseBody = response.body!!
            val strBody = responseBody.string()
            response.close()

            val jObj = JSONObject(strBody)
            val objectName = jObj.optString("object_name", "")

            // The "note" and "ban" replies come back as success, with object_name rewritten to
            // "message" or "warning", so callers must branch on that key; only an unknown
            // object_name is an error.
            when (objectName) {
                "video_threads" -> {
                    val number = parseStreamListJSON(manager, jObj)
                    val results = mapOf(
                        "object_name" to "video_threads",
                        "number" to number.toString()
                    )
                    FetchResult.success(results)
                }

                "note" -> {
                    val msg = jObj.optString("message", "unknown error.")
                    val results = mapOf(
                        "object_name" to "message",
                        "message" to msg
                    )
                    FetchResult.success(results)
                }

                "ban" -> {
                    val warning = jObj.optString("warning", "unknown error.")
                    val results = mapOf(
                        "object_name" to "warning",
                        "warning" to warning
                    )
                    FetchResult.success(results)
                }

                else -> {
                    FetchResult.error("unknown error")
                }
            }
        } catch (e: Exception) {
            FetchResult.error(i18n(R.string.network_failious))
        }
    }

    private fun parseStreamListJSON(
        manager: com.telnolix.popyard.space.video.VideoListManager,
        jObj: JSONObject
    ): Int {
        // The cursor advances before any item is parsed, whether or not any item is later
        // accepted.
        manager.nextUrl = jObj.optString("next_url", "")
        manager.nextSid = optIntOrString(jObj, "next_sid", -1)
        manager.nextId = optIntOrString(jObj, "next_id", 0)

        val adBit = jObj.optInt("adBit", 0)
        val total = jObj.optInt("total", 0)

        var index = 0
        // Items use flat, index-suffixed keys such as sid_0 and sid_1, and total gives how many
        // there are.
        for (i in 0 until total) {
            val item = com.telnolix.popyard.space.video.VideoItem()
            item.lan = manager.language
            item.tabId = manager.tabIndex

            item.ranked = false
            item.feedJsonData(manager, jObj, i)
            // Only items that addStream accepts count toward index and get an ad check. With adBit
            // 3, ads follow the 4th, 7th and 10th accepted items, because index 0 is skipped and
            // the check runs before the increment.
            if (manager.addStream(item)) {
                insertAdMobNative(adBit, manager, index)
                index++
            }
        }

        // The count covers accepted videos only and excludes ad placeholders.
        return index
    }

    fun fetchRankedList(
        manager: com.telnolix.popyard.space.video.VideoListManager
    ): FetchResult {
        val language = manager.language
        val tabIndex = manager.tabIndex

        // Only the "cn" language uses a different host; every other language uses the second host.
        val queryUrl: String = if (manager.language == "cn") {
            "https://channel.appserver.example/cgi-mod/worker.cgi?" +
                "lan=" + language + "&cid=" + tabIndex + "&op=ranked&m=1&app=1"
        } else {
            "https://tube.appserver.example/cgi-mod/worker.cgi?" +
                "lan=" + language + "&cid=" + tabIndex + "&op=ranked&m=1&app=1"
        }

        return try {
            val call = queryUrl.getSyncHttpCall()
            val response = call.execute()
            val responseBody = response.body!!
            val strBody = responseBody.string()
            response.close()

            val jObj = JSONObject(strBody)
            val objectName = jObj.optString("object_name", "")

            when (objectName) {
                "top_n_video" -> {
                    val number = parseRankedListJSON(manager, jObj)
                    val results = mapOf(
                        "object_name" to "top_n_video",
                        "number" to number.toString()
                    )
                    FetchResult.success(results)
                }

                "note" -> {
                    val msg = jObj.optString("message", "unknown error.")
                    val results = mapOf(
                        "object_name" to "message",
                        "message" to msg
                    )
                    FetchResult.success(results)
                }

                "ban" -> {
                    val warning = jObj.optString("warning", "unknown error.")
                    val results = mapOf(
                        "object_name" to "warning",
                        "warning" to warning
                    )
                    FetchResult.success(results)
                }

                else -> {
                    FetchResult.error("unknown error")
                }
            }
        } catch (e: Exception) {
            FetchResult.error(i18n(R.string.network_failious))
        }
    }

    private fun parseRankedListJSON(
        manager: com.telnolix.popyard.space.video.VideoListManager,
        jObj: JSONObject
    ): Int {
        val total = jObj.optInt("total", 0)
        // Every parsed entry is handed to addRanked, and the function returns total no matter what
        // addRanked does with it.
        for (i in 0 until total) {
            val item = com.telnolix.popyard.space.video.VideoItem()
            item.lan = manager.language
            item.tabId = manager.tabIndex

            item.ranked = true
            item.feedJsonData(manager, jObj, i)
            manager.addRanked(item)
        }

        return total
    }

    /**
     * Returns 1 when it appends an ad placeholder and 0 otherwise. An adBit of zero or less turns
     * ads off, which also avoids a modulo by zero.
     */
    private fun insertAdMobNative(
        adBit: Int,
        manager: com.telnolix.popyard.space.video.VideoListManager,
        index: Int
    ): Int {
        if (adBit <= 0) {
            return 0
        }

        if (index != 0 && index % adBit == 0) {
            // The placeholder has only isAdMobNative set and keeps every other field at its
            // default.
            val item = com.telnolix.popyard.space.video.VideoItem()
            item.isAdMobNative = true
            manager.addStream(item)
            return 1
        }

        return 0
    }
}
