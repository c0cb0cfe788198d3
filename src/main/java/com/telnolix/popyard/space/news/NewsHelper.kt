/*
 * Builds news-list request URLs, sends them through getSyncHttpCall, and turns each JSON reply
 * into a FetchResult. doFirstListQuery sends a start request based on the manager's tab, language
 * and type. A "news_guide" reply stores next_url, next_sid and next_id on the manager and then
 * hands off to doListQuery. doListQuery builds its URL from those stored values and passes the
 * list page to NewsListFetchers.parseJSON. "ban" and "note" replies come back as successes tagged
 * "warning" or "message", so callers must read object_name. getRankedListStartUrl separately
 * builds ranked or hot start URLs.
 */
@file:Suppress("RedundantCompanionReference")

package com.telnolix.popyard.space.news

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.myard.TabMeManager
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

object NewsHelper {

    const val TAG = "NewsHelper"

    /**
     * Tab 1 uses the local endpoints without a cid, and other tabs add the cid from getCategoryID.
     * Any type other than "all" selects the pictorial variant, so tab 3 with "pictorial" requests
     * cid=2&t=pictorial.
     */
    fun doFirstListQuery(manager: NewsListManager): FetchResult {
        val tabIndex = manager.tabIndex
        val lan = manager.language
        val type = manager.type
        val url: String
        if (tabIndex == 1) {
            if (type == "all") {
                url = "https://news.newshub.example/cgi-mod/worker.cgi?lan=" + lan + "&t=all_local&m=1&app=1"
            } else {
                url = "https://news.newshub.example/cgi-mod/worker.cgi?lan=" + lan + "&t=pictorial_local&m=1&app=1"
            }
        } else {
            val categoryID = getCategoryID(tabIndex)
            if (type == "all") {
                url = "https://news.newshub.example/cgi-mod/worker.cgi?lan=" + lan + "&cid=" + categoryID + "&t=all&m=1&app=1"
            } else {
                url = "https://news.newshub.example/cgi-mod/worker.cgi?lan=" + lan + "&cid=" + categoryID + "&t=pictorial&m=1&app=1"
            }
        }
        return try {
            val resp = getSyncHttpCall(url).execute()
            val body = resp.body!!
            val respJson = body.string()
            // The body is read fully into a string before the response is closed, so parsing below
            // works on the copied text.
            resp.close()
            val jsonData = JSONObject(respJson)
            // A reply without object_name reads as "" and falls to the error branch.
            when(jsonData.optString("object_name","")){
                "news_guide" -> {
                    // 呼叫NewsGuide parser
                    manager.nextURL = jsonData.optString("next_url","")
                    // These values feed makeupListURL, so they must be set before doListQuery
                    // runs; -1 and 0 are passed as the fallbacks.
                    manager.nextSID = optIntOrString(jsonData,"next_sid",-1)
                    manager.nextID = optIntOrString(jsonData,"next_id",0)

                    // Returns doListQuery's result directly, and doListQuery catches its own
                    // failures, so errors from the second request are reported there.
                    return doListQuery(manager)    // 直接進入query流程
                }
                "ban" -> {
                    val ban = jsonData.optString("warning", "unknown error.")
                    // A ban is returned as a success whose map carries object_name "warning", not
                    // as an error.
                    val map = mapOf("object_name" to "warning", "warning" to ban)
                    return FetchResult.success(map)
                }
                "note" -> {
                    val note = jsonData.optString("message", "unknown error.")
                    val map = mapOf("object_name" to "message", "message" to note)
                    return FetchResult.success(map)
                }
                else -> {
                    return FetchResult.error("unknown error")
                }
            }//end of when
        }catch (io: IOException){
            return FetchResult.error(i18n(R.string.network_failious))
        }catch (je: JSONException){
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    /**
     * The manager's nextURL, nextSID and nextID must already be filled, normally by
     * doFirstListQuery's news_guide branch.
     */
    fun doListQuery(manager: NewsListManager): FetchResult {
        val url = makeupListURL(manager)
        try {
            val resp = getSyncHttpCall(url).execute()
            // A missing body is turned into an IOException so it ends in the same network error as
            // other failures.
            val body = resp.body?:throw IOException()
            val respJson = body.string()
            resp.close()
            val jsonData = JSONObject(respJson)
            when(jsonData.optString("object_name","")){
                "news_threads" -> {
                    // The four list kinds are handled identically; only the echoed object_name
                    // differs, and parseJSON's return value is sent back as a string under
                    // "number".
                    val p =NewsListFetchers.parseJSON(manager,jsonData,false)
                    val map = mapOf(
                            "object_name" to "news_threads",
                            "number" to p.toString()
                    )
                    return FetchResult.success(map)
                }
                "local_news_threads" -> {
                    val p =NewsListFetchers.parseJSON(manager,jsonData,false)
                    val map = mapOf(
                            "object_name" to "local_news_threads",
                            "number" to p.toString()
                    )

                    return FetchResult.success(map)
                }
                "news_pictorial" -> {
                    val p =NewsListFetchers.parseJSON(manager,jsonData,false)
                    val map = mapOf(
                            "object_name" to "news_pictorial",
                            "number" to p.toString()
                    )

                    return FetchResult.success(map)
                }
                "local_news_pictorial" -> {
                    val p =NewsListFetchers.parseJSON(manager,jsonData,false)
                    val map = mapOf(
                            "object_name" to "local_news_pictorial",
                            "number" to p.toString()
                    )

                    return FetchResult.success(map)
                }
                "ban" -> {
                    val ban = jsonData.optString("warning","unknown error.")
                    val map = mapOf("object_name" to "warning",
                            "warning" to ban )
                    return FetchResult.success(map)
                }
                "note" -> {
                    val note = jsonData.optString("message","unknown error.")
                    val map = mapOf("object_name" to "message",
                            "message" to note )
                    return FetchResult.success(map)
                }
                else -> {
                    return FetchResult.error("unknown error" )
                }
            }//end of when
        }catch (e: Exception){
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    /**
     * Returns "" for combinations not covered, e.g. tab 1 with "pictorial", tab 0 with a type
     * other than "all" or "pictorial", or tab 2 and up with "pictorial".
     */
    fun getRankedListStartUrl(lan:String,tabIndex:Int,type:String):String {
        var url = ""
        if(tabIndex ==0 ) {
            if(type == "all") {
                // The personalized URL comes from TabMeManager, and only the m and app flags are
                // appended here.
                url = TabMeManager.getPersonalizedURL() + "&m=1&app=1"
            }else if(type == "pictorial"){
                // Both cn and tw go to the cn host, and every other language goes to the www host.
                if(lan == "cn" || lan == "tw") {
                    url = "https://cn.newshub.example/cgi-mod/worker.cgi?lan="+lan+"&op=hot&m=1&app=1" //讓 cn/tw 轉到 cn 服務
                }else{
                    url = "https://www.newshub.example/cgi-mod/worker.cgi?lan="+lan+"&op=hot&m=1&app=1"
                }
            }
        }else if(tabIndex == 1){    //地方新聞-綜合性, 不分語系
            if(type == "all") {
                url =  "https://local.newshub.example/cgi-mod/gate.cgi?lan="+lan+"&op=gate&m=1&app=1"
            }
        }else {
            // Tab 2 becomes cid 1, tab 4 becomes cid 3.
            val categoryID = NewsHelper.getCategoryID(tabIndex)
            if(type == "all") {  //綜合
                if(lan == "cn" || lan == "tw") {
                    url = "https://cn.newshub.example/cgi-mod/worker.cgi?lan="+lan+"&cid="+categoryID+"&op=ranked&m=1&app=1" //讓 cn/tw 轉到 cn 服務
                }else{
                    url = "https://www.newshub.example/cgi-mod/worker.cgi?lan="+lan+"&cid="+categoryID+"&op=ranked&m=1&app=1"
                }
            }
        }
        return url

    }

    /**
     * Host and path come from manager.nextURL, to which the worker.cgi path and query are
     * appended. Type "all" gives op=lnl and anything else gives op=lpl. Tab 1 omits cid, so with
     * sid 5 and id 0 the query holds sid=5&op=lnl&id=0.
     */
    private fun makeupListURL(manager: NewsListManager): String {
        val lan = manager.language
        val type = manager.type
        val tabIndex = manager.tabIndex
        val url = manager.nextURL
        val sid = manager.nextSID
        val categoryID = NewsHelper.getCategoryID(manager.tabIndex)
        val nextID = manager.nextID

        var newsType = ""
        if(type == "all"){
            newsType = "lnl"
        }else{
            newsType = "lpl"
        }
        return if(tabIndex == 1) {
            url + "/cgi-mod/worker.cgi?origin=m&lan=" + lan + "&sid=" + sid + "&op=" + newsType + "&id=" + nextID + "&m=1&app=1"
        }else {
            url + "/cgi-mod/worker.cgi?origin=m&lan=" + lan + "&sid=" + sid + "&cid=" + categoryID + "&op=" + newsType + "&id=" + nextID + "&m=1&app=1"
        }
    }

    /**
     * Tabs 0 and 1 map to themselves and higher tabs shift down by one: tab 2 gives 1, tab 5 gives
     * 4. Negative values pass through unchanged.
     */
    private fun getCategoryID(tabID: Int): Int {
        return if(tabID > 1){
            tabID - 1
        }else{
            tabID
        }
    }
}
