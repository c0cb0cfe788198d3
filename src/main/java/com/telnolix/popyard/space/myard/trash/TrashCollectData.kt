/*
 * Keeps one shared, paged list of trashed collection items and loads it over HTTP from the
 * collection URL with trash=1. fetchList, removeItem and restoreItem each send a blocking request
 * and pass the JSON reply to parseCollectJSON. That parser adds the reply's items to the list,
 * moves the page counter forward, and returns the server message, which the caller treats as an
 * error if it is not empty. The list adapter reads the same list by index, and the item flags let
 * rows show a busy state.
 */
package com.telnolix.popyard.space.myard.trash

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.myard.collect.CollectItem

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

object TrashCollectData {
    const val TAG = "TrashCollectData"
    /**
     * One-based page number sent as p=. parseCollectJSON raises it only when a reply holds items,
     * and reset puts it back to 1.
     */
    var page: Int = 1
    private var isNeedRefresh = false //是否需要刷新
    private var isNeedReload: Boolean = false
    /**
     * A CopyOnWriteArrayList lets the adapter read and iterate while a fetch adds items from
     * another thread, without a ConcurrentModificationException.
     */
    var list: MutableList<CollectItem> = CopyOnWriteArrayList()
    var hasMore: Boolean = true

    /**
     * Call this before loading from the first page again; otherwise fetchList adds the first page
     * after the old items.
     */
    fun reset() {
        list.clear()
        hasMore = true
        this.page = 1
    }

    fun hasData(): Boolean {
        return list.isNotEmpty()
    }

    fun getCollectCount():Int{
        return list.size
    }
    /**
     * An index at or past the end gives a blank CollectItem instead of throwing, so a row bound
     * after the list shrank still draws. A negative index still throws.
     */
    fun getCollectAt(index: Int): CollectItem {
        if (index < list.size) {
            return list[index]
        }
        return CollectItem()
    }
    /**
     * These accessors, unlike getCollectAt, throw IndexOutOfBoundsException for an index outside
     * the list.
     */
    fun getTitleAt(index: Int):String{
        return list[index].title
    }
    fun getIDAt(index: Int): Int {
        return list[index].id
    }
    fun setIsRemovingAt(index: Int,status: Boolean){
        list[index].isRemoving = status
    }
    fun setIsRestoringAt(index: Int,status: Boolean){
        list[index].isRestoring = status
    }
    /**
     * Only fetchList holds the object lock. Two calls at once therefore cannot both read the same
     * page before either one raises it.
     */
    @Synchronized
    fun fetchList(): FetchResult {
        val lan: String = PopYardManager.language

        // For example, with lan "en" and page 2 this gives
        // mycollectUrl?lan=en&p=2&trash=1&m=1&app=1.
        val url: String = (TabMeManager.myCookie.mycollectUrl + "?lan=" + lan + "&p=" + page + "&trash=1"+"&m=1&app=1")
        try {
            val call: okhttp3.Call = getSyncHttpCall(url)
            // execute() blocks the calling thread until the server answers.
            val response: okhttp3.Response = call.execute()
            val responseData: String = response.body!!.string()
            response.close()

            val errorInfo: String = parseCollectJSON(JSONObject(responseData))
            if (errorInfo.isNotEmpty()) //非空，即有错误信息
            {
                return FetchResult.error(errorInfo)
            } else {
                return FetchResult.success("")
            }
        } catch (e: IOException) {
            val err: String? = e.localizedMessage
        } catch (e: Exception) {
            val err: String? = e.localizedMessage
        }
        // Any failure ends here with the localized network-failure message: an IOException, a null
        // body hitting the !!, bad JSON, or a bad id_ key in the parser.
        return FetchResult.error(i18n(R.string.network_failious))
    }

    /**
     * The reply is flat, with one key per field and the item index as a suffix (id_3, iname_3,
     * date_3 and so on). Indices come only from keys that start with "id_", so "item_id_3" is not
     * counted. They are sorted as numbers: id_10 and id_2 give [2, 10], not string order.
     */
    private fun parseCollectJSON(json: JSONObject): String {
        val keyIt: MutableIterator<String> = json.keys()
        val indexList: List<Int> = keyIt.asSequence()
            .filter { it.startsWith("id_") }
            .map { it.split("_")[1].toInt() }
            .sorted()
            .toList()
        // The page is built in a local list and added with one addAll. The copy-on-write list then
        // copies once, and readers see the whole page appear at once.
        val items = ArrayList<CollectItem>(indexList.size)
        for (i in indexList) {
            val item = CollectItem()
            item.id = optIntOrString(json,"id_$i",0)
            item.type = json.optString("type_$i", "")
            item.serverId = optIntOrString(json ,"sid_$i", 0)
            item.lan = json.optString("lan_$i", "")
            item.itemId = optIntOrString(json ,"item_id_$i", 0)
            item.title = json.optString("iname_$i", "")
            item.date = json.optString("date_$i", "")
            item.time = json.optString("time_$i", "")
            item.url = json.optString("url_$i", "")
            val bbsx_url: String = json.optString("bbsx_url_$i", "")
            item.url = bbsx_url + "/cgi-mod/worker.cgi"


            items.add(item)
        }
        list.addAll(items)
        // An empty page sets hasMore to false and leaves page as it is, so the next fetch asks for
        // that same page again.
        if (indexList.isNotEmpty()) {
            this.page++
            hasMore = true
        } else {
            hasMore = false
        }
        val message = json.optString("message", "")

        return HelpUtils.formatMessage(message)
    }

    /**
     * Changes only the local list and does not contact the server. An index past the end is
     * ignored.
     */
    fun removeItemFromListAt(index: Int) {
        if (index < list.size) {
            list.removeAt(index)
        }
    }
    /**
     * Sends act=del for the id with the current page. The reply is parsed like a list page, so any
     * items it holds are added and page moves forward, just as in fetchList.
     */
    fun removeItem(id: Int):FetchResult{
        val lan: String = PopYardManager.language
        val url = TabMeManager.myCookie.mycollectUrl + "?lan=" + lan + "&trash=1&p=" + page + "&act=del&id=$id&m=1&app=1"
        try {
            val call = getSyncHttpCall(url)
            val response = call.execute()
            val responseData = response.body!!.string()
            response.close()

            val errorInfo = parseCollectJSON(JSONObject(responseData))
            if (errorInfo.isNotEmpty()) //非空，即有错误信息
            {
                return FetchResult.error(errorInfo)
            } else {
                return FetchResult.success("")
            }
        } catch (e: IOException) {
            val err = e.localizedMessage
        } catch (e: Exception) {
            val err = e.localizedMessage
        }
        return FetchResult.error(i18n(R.string.network_failious))
    }

    /**
     * Sends act=rst for the id, with op=3 and r=0. The reply is handled the same way as in
     * removeItem.
     */
    fun restoreItem(id: Int):FetchResult{
        val lan: String = PopYardManager.language
        val url = TabMeManager.myCookie.mycollectUrl + "?lan=" + lan + "&r=0&trash=1&p=" + page + "&op=3&act=rst&id=$id" +"&m=1&app=1"
        try {
            val call = getSyncHttpCall(url)
            val response = call.execute()
            val responseData = response.body!!.string()
            response.close()

            val errorInfo = parseCollectJSON(JSONObject(responseData))
            if (errorInfo.isNotEmpty()) //非空，即有错误信息
            {
                return FetchResult.error(errorInfo)
            } else {
                return FetchResult.success("")
            }
        } catch (e: IOException) {
            val err = e.localizedMessage
        } catch (e: Exception) {
            val err = e.localizedMessage
        }
        return FetchResult.error(i18n(R.string.network_failious))
    }
}
