/*
 * Loads forum topic lists over synchronous HTTP calls and writes the results into a
 * ForumListManager, returning a FetchResult to the caller. fetchStreamList pages through a tab:
 * while nextURL is empty it first asks a fixed host for paging state, then requests a page from
 * the returned next_url; later calls reuse the nextURL, nextSID and nextID stored by the previous
 * page. Each parsed page appends topics and may add ad placeholder items. fetchRankedList replaces
 * the manager's ranked topics from a separate request. Because execute() blocks, none of these
 * functions may run on Android's main thread.
 */
package com.telnolix.popyard.space.forum

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.model.FetchResult
import java.io.IOException
import org.json.JSONObject

object ForumListFetchers {
    const val TAG = "ForumListFetchers"

    fun fetchStreamList(manager: ForumListManager): FetchResult {
        // parseJSON stores -1 when a page gives no next_sid, so the next call ends here without a
        // request.
        if (manager.nextSID < 0)
            return FetchResult.error(i18n(R.string.That_All))
        // An empty nextURL means no paging state has been fetched yet.
        val isFirstFetch = manager.nextURL.isEmpty()
        return if (isFirstFetch)
            doFirstQuery(manager)
        else
            doQuery(manager)
    }


    private fun doFirstQuery(manager: ForumListManager): FetchResult {
        val host = "https://bbs.forumhub.example"
        val url =
            "$host/cgi-mod/worker.cgi?lan=${manager.language}&fid=${manager.tabIndex}&op=threads&m=1&app=1"
        try {
            val okHttpCall = getSyncHttpCall(url)
            val response = okHttpCall.execute()
            // A missing body throws here, and the catch turns it into the same network error as a
            // failed request.
            val responseBody = response.body!!
            val result = responseBody.string()
            response.close()
            val root = JSONObject(result)
            val nextUrl = root.optString("next_url", "")
            // next_sid defaults to 0 here, so the end check in fetchStreamList does not fire
            // before the first page is fetched right after.
            manager.nextURL = nextUrl
            manager.nextSID = root.optIntOrString("next_sid", 0)
            manager.nextID = root.optIntOrString("next_id", 0)
            return doQuery(manager)
        } catch (e: IOException) {
            return FetchResult.error(i18n(R.string.network_failious))
        } catch (e: Exception) {
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    private fun doQuery(manager: ForumListManager): FetchResult {
        val language = manager.language
        // nextURL serves as the host part, so each page goes to whatever server the previous reply
        // named.
        val host = manager.nextURL
        val url1 =
            "$host/cgi-mod/worker.cgi?lan=${language}&sid=${manager.nextSID}&fid=${manager.tabIndex}&id=${manager.nextID}&op=ltl&m=1&app=1"
        try {
            val okHttpCall = getSyncHttpCall(url1)
            val response = okHttpCall.execute()
            val responseBody = response.body!!
            val result = responseBody.string()
            response.close()
            val json = JSONObject(result)
            // A "note" reply carries a server message returned as the error, with the manager left
            // unchanged.
            if (json.optString("object_name", "") == "note") {
                val errorMessage = json.optString("message", "")
                return FetchResult.error(errorMessage)
            }
            var errorMessage = ""
            // Any object_name other than "note" or "topic_list" leaves errorMessage empty and is
            // reported as success with nothing added.
            if (json.optString("object_name", "") == "topic_list") {
                errorMessage = parseJSON(manager, json)
            }
            return if (errorMessage.isNotEmpty())
                FetchResult.error(errorMessage)
            else
                FetchResult.success("")
        } catch (e: IOException) {
            return FetchResult.error(i18n(R.string.network_failious))
        } catch (e: Exception) {
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    private fun parseJSON(manager: ForumListManager, json: JSONObject): String {
        val language = manager.language
        val tabIndex = manager.tabIndex
        val total = json.optInt("total", 0)
        val adMobBit = json.optInt("adBit", 0)
        // seqID starts at the list size, which already counts earlier ad items, and grows only for
        // topics addTopic accepted, so rejected items neither shift ad spacing nor get ads.
        var seqID = manager.streamList.size
        for (i in 0 until total) {
            val basicFeedItem = TopicItem()
            basicFeedItem.feedJsonData(json, language, tabIndex, i)
            if (manager.addTopic(basicFeedItem)) {
                // The check uses seqID before the increment: with adMobBit 5 and an empty list,
                // the sixth accepted topic is checked at seqID 5 and gets an ad right after it.
                insertAdMobNative(adMobBit, manager, seqID)
                seqID += 1
            }
        }
        val nextUrl = json.optString("next_url", "")
        manager.nextURL = nextUrl
        // Here next_sid defaults to -1, so a page without it is the last one.
        manager.nextSID = json.optIntOrString("next_sid", -1)
        manager.nextID = json.optIntOrString("next_id", 0)
        val errorMessage = json.optString("message", "")
        // doQuery reports a non-empty formatted message as an error even though this page's topics
        // were already added.
        return HelpUtils.formatMessage(errorMessage)
    }

    private fun getRankedListUrl(manager: ForumListManager): String {
        val language = manager.language
        val fid = manager.tabIndex
        // The "cn" language uses one host and all other languages another.
        return if (language == "cn") {
            "https://square.forumhub.example/cgi-mod/worker.cgi?lan=${language}&op=ranked&fid=$fid&m=1&app=1"
        } else {
            "https://forum.forumhub.example/cgi-mod/worker.cgi?lan=${language}&op=ranked&fid=$fid&m=1&app=1"
        }
    }

    fun fetchRankedList(manager: ForumListManager): FetchResult {
        // Tab 0 has no ranked list, so FetchResult.nothing() is returned without a request.
        if (manager.tabIndex == 0) {
            return FetchResult.nothing()
        }
        val url = getRankedListUrl(manager)
        return try {
            val okHttpCall = getSyncHttpCall(url)
            val response = okHttpCall.execute()
            val responseBody = response.body!!
            val result = responseBody.string()
            response.close()
            val json = JSONObject(result)
            val errorMsg = parseRankedJSON(manager, json)
            // Only an empty formatted message counts as success.
            if (errorMsg.isEmpty()) FetchResult.success("") else FetchResult.error(errorMsg)
        } catch (e: IOException) {
            // localizedMessage can be null for some exceptions, and then a generic message is used.
            FetchResult.error(e.localizedMessage ?: i18n(R.string.network_failious))
        } catch (e: Exception) {
            FetchResult.error(e.localizedMessage ?: i18n(R.string.network_failious))
        }
    }

    // The ranked topic URLs come as "url_<n>" keys; they are collected in key order.
    private fun parseRankedJSON(manager: ForumListManager, json: JSONObject): String {
        val language = manager.language
        val fid = manager.tabIndex
        // Sorting is by the number after "url_", so "url_2" comes before "url_10".
        val keys = json.keys().asSequence().toList().filter { it.startsWith("url_") }
            .sortedWith(compareBy<String>({ it.removePrefix("url_").toIntOrNull() }, { it }))
        // Keys whose suffix is not a number compare as null, which compareBy orders first, then by
        // name; feedJsonDataRanked receives the URLs in this order.
        val urlList = keys.map { json.optString(it, "") }
        val total = json.optInt("total", 0)
        // Clearing happens only after the reply parsed as JSON, so a failed request keeps the old
        // ranked list, while a reply with total 0 empties it.
        manager.removeAllRankedTopics()
        for (i in 0 until total) {
            val basicFeedItem = TopicItem()
            basicFeedItem.feedJsonDataRanked(json, language, fid, i, urlList)
            manager.addTopicRanked(basicFeedItem)
        }
        val errorMessage = json.optString("message", "")
        return HelpUtils.formatMessage(errorMessage)
    }


    // Adds an ad placeholder item whenever seqID is a non-zero multiple of adMobBit.
    private fun insertAdMobNative(adMobBit: Int, manager: ForumListManager, seqID: Int): Int {
        // A zero or negative adMobBit turns ads off and also keeps the modulo below from dividing
        // by zero.
        if (adMobBit <= 0)
            return 0
        if (seqID == 0)
            return 0
        if (seqID % adMobBit == 0) {
            val basicFeedItem = TopicItem()
            basicFeedItem.isAdMobNative = true
            // The placeholder carries only isAdMobNative, which ForumListAdapter reads to choose
            // the ad view type.
            manager.addTopic(basicFeedItem)
            return 1
        }
        return 0
    }
}
