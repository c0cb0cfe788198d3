/*
 * Holds one news entry from a list page and loads its detail pages. feedJsonData fills the fields
 * from either a "myfeed" object or a regular list object, using the entry's index as a key suffix.
 * createNewsDetailItem must run before fetchDetail, which reads the detail item's pageNumber and
 * feeds the "newspage" reply into it. title and source are converted with toBig5 whenever the
 * global PopYardManager.language is "tw" at assignment time.
 */
package com.telnolix.popyard.space.news

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.toBig5
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import org.json.JSONObject
import java.io.IOException

class NewsItem {

    companion object {
        const val TAG = "NewsItem"
    }

    var lan: String = ""
        get() {
            return field}

    /**
     * serverId is sent as sid and id as rid in fetchDetail's query.
     */
    var serverId: Int = 0               //server ID 用來抓取 newspage
    var id: Int = 0
    var title: String = ""              //Title 中文要轉為 Big5
        set(value) {
            if (PopYardManager.language == "tw") {
                field = value.toBig5()
            }else {
                field = value
            }
        }

    var cover: String = ""
    var source: String = ""              //新聞Channel 中文要轉為 Big5
        set(value) {
            if (PopYardManager.language == "tw") {
                field = value.toBig5()
            }else {
                field = value
            }
        }

    var url: String = ""
    var path: String = ""
    private var country: String = ""
    private var city: String = ""
    var date: String = ""                //某些新聞不一定有date
    /**
     * Stays null until createNewsDetailItem is called.
     */
    var newsDetailItem: NewsDetailItem?= null  //需要時一併產生

    var isAdMobNative: Boolean = false

    var recommended: Boolean = false

    fun createNewsDetailItem(){
        newsDetailItem = NewsDetailItem()
    }

    fun fetchDetail(): FetchResult{
        // Requests the page after the detail item's current one, so pageNumber 0 asks for p=1.
        val p = (newsDetailItem!!.pageNumber + 1)
        // The item's url already ends in the worker.cgi path for regular entries, so only the
        // query string is added.
        val url= "$url?lan=$lan&sid=$serverId&rid=$id&p=$p&op=lnp&app=1&m=1"
        try {
            val resp = getSyncHttpCall(url).execute()
            val body = resp.body?:throw IOException()
            val respJson = body.string()
            resp.close()
            val jsonData = JSONObject(respJson)
            when(jsonData.optString("object_name","")){
                "newspage" -> {
                    newsDetailItem!!.feedJSON(jsonData)
                    val map = mapOf("object_name" to "newspage"   )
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
                    return FetchResult.error( "unknown error")
                }
            }//end of when
        }catch (io: IOException){
            val err = if ( io.localizedMessage != null ) io.localizedMessage else  "unknown error"
            return FetchResult.error(i18n(R.string.network_failious))
        }catch (e:Exception){
            val err = if ( e.localizedMessage != null ) e.localizedMessage else  "unknown error"
            //發生未知錯誤, 例如解析 JSON 時出現異常
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    /**
     * Both branches return 1. In the myfeed branch, all_l_N must hold at least 13 "|" fields with
     * numeric fields 2 and 3, otherwise the split, index or toInt call throws to the caller.
     */
    fun feedJsonData( language: String,json: JSONObject, index: Int,    ifRecommended: Boolean, tabIndex: Int): Int {
        val isMyFeed = json.optString("object_name", "") == "myfeed"
        if(isMyFeed) {
            // all_link_N: 網址, 取 "?" 之前的部分
            val all_link = json.optString("all_link_$index", "")
            // Only the part before the first "?" is kept as url.
            val urls = all_link.split("?").toTypedArray()

            // all_l_N: 以 "|" 分隔的新聞資訊
            val all_l = json.optString("all_l_$index", "")
            val newsInfo = all_l.split("|").toTypedArray()
            url = urls[0]
            lan = newsInfo[0]
            serverId = newsInfo[2].toInt()
            id = newsInfo[3].toInt()
            date = newsInfo[4]
            title = HelpUtils.formatTitle(newsInfo[10])
            source = newsInfo[11]
            cover = newsInfo[12]
            // The lan read from the feed fields is overwritten here by the caller's language.
            lan = language
            recommended = ifRecommended
            return 1
        }

            // Appending the worker.cgi path lets fetchDetail add its query directly; a missing
            // url_N leaves just the path.
            url = json.optString("url_$index", "") + "/cgi-mod/worker.cgi"
            serverId = optIntOrString(json, "sid_$index", 0)
            id = optIntOrString(json, "id_$index", 0)

            // formatTitle runs first, then the title setter may apply the Big5 conversion.
            title = HelpUtils.formatTitle(json.optString("sub_$index", ""))
            source = json.optString("source_$index", "")
            cover = json.optString("pic_link_$index", "")
            lan = language     //目前 lan
            recommended = ifRecommended
            // country and city are private and only stored; nothing shown here reads them.
            country = json.optString("country_$index", "")
            city = json.optString("city_$index", "")
            date = json.optString("date_$index", "")      //某些新聞不一定有date

        return 1
    }
}
