/*
 * Requests one page of a people list over a blocking HTTP call, parses the JSON reply and appends
 * PeopleItem entries to the manager's list. It returns a FetchResult whose map tells the caller
 * what came back: a count under ranked or myfollow, a server message, or a ban warning. Paging
 * state lives on the manager. The ranked list advances an integer page. The followed list replaces
 * tableID and startID with the cursor the server sends back. Both parsers place ad placeholder
 * items between people, so the list grows by more than the returned total. Callers must stay off
 * the main thread, because the request blocks.
 */
package com.telnolix.popyard.space.people

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import org.json.JSONObject

object PeopleHelper {
    const val TAG = "PeopleHelper"

    fun fetchRankedList(manager: PeopleListManager): FetchResult {
        val lan = manager.language
        val f = manager.tabIndex
        val p = manager.page
        // The host is chosen by the global PopYardManager.language, while the lan query parameter
        // comes from the manager, so the two can differ.
        val url = if(PopYardManager.language == "cn") {
            "https://chinese.newsboard.example/cgi-mod/worker.cgi?lan=$lan&f=$f&p=$p&m=1&app=1"
        } else {
            "https://people.newsboard.example/cgi-mod/worker.cgi?lan=$lan&f=$f&p=$p&m=1&app=1"
        }
        try {
            val response = getSyncHttpCall(url).execute()
            // A null body throws here, and the catch below turns that into the network error.
            val body = response.body!!.string()
            response.close()
            val json = JSONObject(body)
            val objectName = json.optString("object_name", "")
            // A missing object_name becomes an empty string and falls through to the generic
            // error.
            when (objectName) {
                "people_list" -> {
                    val total = parseRankedJSON(manager, json)
                    val result = mapOf("object_name" to "ranked", "total" to "$total")
                    return FetchResult.success(result)
                }
                "note" -> { // 服务器返回来的消息
                    val message = json.optString("message", "unknown error.")
                    // These exact end-of-list texts (the English one includes a trailing space)
                    // are turned into a ranked result with total 0, so the caller sees the end of
                    // the list instead of a message.
                    if(message == "Sorry, no more. " || message == "就到这里吧。") {
                        val result = mapOf("object_name" to "ranked", "total" to "0")
                        return FetchResult.success(result)
                    }else {
                        val result = mapOf("object_name" to "message", "message" to message)
                        return FetchResult.success(result)
                    }
                }
                "ban" -> {
                    val warning = json.optString("warning", "unknown error.")
                    val result = mapOf("object_name" to "warning", "warning" to warning)
                    return FetchResult.success(result)
                }
                else -> return FetchResult.error("unknown error")
            }
        } catch (e: Exception) {
            // Every exception, including malformed JSON, is reported as the same localized network
            // failure.
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    private fun parseRankedJSON(peopleListManager: PeopleListManager, json: JSONObject): Int {
        val total = json.optInt("total", 0)
        val adBit = json.optInt("adBit", 0)
        // The page only advances when items arrived, so an empty reply requests the same page
        // again next time.
        if(total > 0) peopleListManager.page++
        for(i in 0 until total) {
            // With adBit 5 and total 12, ads go before people 5 and 10, so the list gains 14
            // entries while 12 is returned.
            insertAdMobNative(adBit, peopleListManager, i)
            val item = PeopleItem()
            item.type = "ranked"
            item.feedJsonData(json, i)
            peopleListManager.list.add(item)
        }
        return total
    }

    fun fetchFollowedList(manager: PeopleListManager): FetchResult {
        // When not logged in, no request is made.
        if(!TabMeManager.isLogin) return FetchResult.error("unknown error")
        val lan = manager.language
        val table = manager.tableID
        val start = manager.startID
        val myFollow = TabMeManager.myCookie.myfollowUrl
        // The host comes from the logged-in cookie's follow URL, and the cursor from the previous
        // reply.
        val url = "$myFollow/cgi-mod/worker.cgi?lan=$lan&t=stream&tid=$table&id=$start&m=1&app=1"
        try {
            val response = getSyncHttpCall(url).execute()
            val body = response.body!!.string()
            response.close()
            val json = JSONObject(body)
            val objectName = json.optString("object_name", "")
            when (objectName) {
                "myfollow" -> { // 我的关注列表
                    val total = parseFollowedJSON(manager, json)
                    val result = mapOf("object_name" to "myfollow", "total" to "$total")
                    return FetchResult.success(result)
                }
                "note" -> { // 服务器返回来的消息
                    val message = json.optString("message", "unknown error.")
                    val result = mapOf("object_name" to "message", "message" to message)
                    return FetchResult.success(result)
                }
                "ban" -> {
                    val warning = json.optString("warning", "unknown error.")
                    val result = mapOf("object_name" to "warning", "warning" to warning)
                    return FetchResult.success(result)
                }
                else -> return FetchResult.error("unknown error")
            }
        } catch (e: Exception) {
            e.localizedMessage
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    private fun parseFollowedJSON(peopleListManager: PeopleListManager, json: JSONObject): Int {
        val total = json.optInt("total", 0)
        json.optLong("current_time", 0)
        // 更新下次的 table
        val nextTableID = json.optIntOrString("next_table", 0)
        // 更新下次的 startID
        val nextSId = json.optIntOrString("next_start", 0)
        // The cursor is overwritten even when total is 0. A reply without these fields resets it
        // to 0.
        peopleListManager.tableID = nextTableID
        peopleListManager.startID = nextSId
        val adBit = json.optInt("adBit", 0)
        for(i in 0 until total) {
            insertAdMobNative(adBit, peopleListManager, i)
            val item = PeopleItem()
            item.type = "followed"
            item.feedJsonData(json, i)
            peopleListManager.list.add(item)
        }
        return total
    }

    /**
     * Adds at most one ad placeholder, and only before the item at index. It does so when index is
     * a nonzero multiple of bit.
     */
    private fun insertAdMobNative(bit: Int, peopleListManager: PeopleListManager, index: Int) {
        // A zero or negative adBit turns ads off. This also avoids the modulo by zero below.
        if(bit <= 0) return
        // Index 0 is skipped so a page never starts with an ad. Because index restarts at 0 for
        // every reply, the ad spacing restarts on each page.
        if(index == 0) return
        if (index % bit == 0) {
            val item = PeopleItem()
            item.type = "admobNative"
            peopleListManager.list.add(item)
        }
    }
}
