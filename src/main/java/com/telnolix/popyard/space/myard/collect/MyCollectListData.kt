/*
 * Keeps the user's collected items as paged, process-wide state and talks to the server to load or
 * delete them. fetchCollectList posts the current page number and hands a "mycollect" reply to
 * parseListJSON, which appends the items to the shared list and advances page. reset returns the
 * state to page 1 with an empty list, while getCollectCount, getCollectAt and removeItemAt read or
 * edit the list locally. trashItem deletes one item on the server by id. Every server reply
 * becomes a FetchResult whose map's object_name tells callers which kind of answer arrived.
 */
package com.telnolix.popyard.space.myard.collect

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.postSyncHttpCall
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

object MyCollectListData {
    const val TAG = "MyCollectData"

    /**
     * Next page to request; it starts at 1 and moves on only after a page that returned items.
     */
    private var page = 1
    private var list: MutableList<CollectItem> = CopyOnWriteArrayList()
    private var isNeedRefresh = false
    private var isNeedReload = false
    private var hasMore = true

    fun getPage() = page
    fun setPage(page: Int) { this.page = page}

    fun getList(): MutableList<CollectItem> {return list}
    fun setList(list: MutableList<CollectItem>) {this.list = list}

    fun isNeedRefresh() = isNeedRefresh
    fun setNeedRefresh(isNeedRefresh: Boolean) {this.isNeedRefresh = isNeedRefresh}

    fun isNeedReload() = isNeedReload
    fun setNeedReload(isNeedReload: Boolean) {this.isNeedReload = isNeedReload}

    fun getHasMore() = hasMore
    fun setHasMore(hasMore: Boolean) {this.hasMore = hasMore}


    /**
     * Call this before loading a fresh first page, because fetches append to the list; without
     * clearing, new rows would follow the old ones and page would not restart at 1.
     */
    fun reset() {
        list.clear()
        hasMore = true
        page = 1
    }

    fun hasData(): Boolean {
        if (list.isEmpty()) return false
        return true
    }

    fun getCollectCount(): Int = list.count()
    /**
     * Returns a new empty CollectItem instead of throwing when index is at or past the end, so
     * callers get a placeholder row.
     */
    fun getCollectAt(index: Int): CollectItem {
        var x: CollectItem = CollectItem()
        if (index < list.count()) {
            val sx = list[index]
            if (sx != null)  x = sx
        }
        return x
    }

    /**
     * index must be in 0 until getCollectCount(), or removeAt throws; this changes only the local
     * list, while server deletion is done by trashItem.
     */
    fun removeItemAt(index: Int) {
        list.removeAt(index)
    }

    /**
     * Synchronized on the object, so two fetches cannot both read the same page and append it
     * twice before page is incremented.
     */
    @Synchronized
    fun fetchCollectList(): FetchResult {
        var errorMsg = "unknown error"
        var aResultMap: Map<String, String>

        val params = mapOf(
            "lan" to PopYardManager.language,
            "p" to page.toString(),
            "m" to "1",
            "app" to "1"
        )

        val mUrl = TabMeManager.myCookie.mycollectUrl

        try {
            val httpResponse = postSyncHttpCall(mUrl, params).execute()
            // A missing body throws here and, like network and JSON parse failures, ends in the
            // catch as an error result.
            val mBody = httpResponse.body!!
            val responseText = mBody.string()
            httpResponse.close()

            val mJson = JSONObject(responseText)
            val sObjectName = mJson.optString("object_name", "")
            // Server kinds are renamed in the result's object_name: "ban" becomes "warning" and
            // "note" becomes "message", each carrying its text under a key of that name; both
            // still return success.
            when(sObjectName){
                "mycollect"-> {
                    val total = parseListJSON(mJson)
                    aResultMap = mapOf("object_name" to "mycollect",
                        "total" to total.toString())
                    return FetchResult.success(aResultMap)
                }
                "ban"-> {
                    errorMsg = mJson.optString("warning", "unknown error.")
                    aResultMap = mapOf("object_name" to "warning",
                        "warning" to errorMsg)
                    return FetchResult.success(aResultMap)
                }
                "note"-> {
                    errorMsg = mJson.optString("message", "unknown error.")
                    aResultMap = mapOf("object_name" to "message",
                        "message" to errorMsg)
                    return FetchResult.success(aResultMap)
                }
                else-> {
                    // An unrecognised or absent object_name returns an error whose message is
                    // still "unknown error".
                    return FetchResult.error(errorMsg)
                }
            }
        } catch (e: Exception) {
            errorMsg = e.localizedMessage ?: "unknown error"
            return FetchResult.error(errorMsg)
        }
    }


    /**
     * The reply is flat: total gives the item count, and each item is read from the same object
     * using its index. For example, total 3 appends items 0, 1 and 2 and moves page from 1 to 2,
     * while total 0 or a missing total adds nothing and leaves page as it is.
     */
    private fun parseListJSON(mJson: JSONObject): Int {
        val itemCount = mJson.optInt("total", 0)
        val items = ArrayList<CollectItem>()
        for (i in 0..itemCount - 1) {
            val x = CollectItem()
            x.feedJson(mJson, i)

            items.add(x)
        }
        list.addAll(items)
        if (itemCount > 0) {
            // increment the official page
            page ++
            // assume there may be more contents on next page
            hasMore = true
        }
        return itemCount
    }

    // trash one item per time
    fun trashItem(position: Int, itemId: Int): FetchResult {
        var aResultMap: Map<String, String>

        val lan = PopYardManager.language
        val mUrl = TabMeManager.myCookie.mycollectUrl +
                "?lan=$lan&p=1&id=$itemId&op=3&act=del&m=1&app=1"
        val pSafe = position.toString()

        try {
            val httpResponse = getSyncHttpCall(mUrl).execute()

            val mBody = httpResponse.body!!
            val responseText = mBody.string()
            httpResponse.close()

            val mJson = JSONObject(responseText)
            val sObjectName = mJson.optString("object_name", "")
            when(sObjectName){
                "mycollect"-> {
                    aResultMap = mapOf("object_name" to "trash_done", "position" to pSafe)
                    return FetchResult.success(aResultMap)
                }
                "ban"-> {
                    val t = mJson.optString("warning", "unknown error.")
                    aResultMap = mapOf("object_name" to "warning", "warning" to t)
                    return FetchResult.success(aResultMap)
                }
                "note"-> {
                    val t = mJson.optString("message", "unknown error.")
                    aResultMap = mapOf("object_name" to "message", "message" to t)
                    return FetchResult.success(aResultMap)
                }
                else-> {
                    return FetchResult.error("unknown error")
                }
            }
        } catch (e: Exception) {
            // Any exception yields the localized network-failure text rather than the exception's
            // own message.
            e.localizedMessage
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }
}
