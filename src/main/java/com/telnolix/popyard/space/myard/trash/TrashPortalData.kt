/*
 * Keeps the paged list of trashed portal items in process-wide state and calls the portal endpoint
 * to load pages, delete items and restore them. fetchList requests the current page, appends every
 * parsed item to the shared list and advances page. reset empties the list and returns page to 1
 * for a fresh load. Each network method runs a blocking HTTP call and maps the response's
 * object_name to a FetchResult: note and ban carry a formatted message or warning, mypost means
 * success, and any other value becomes an error. The per-row restoring and deleting flags are set
 * by index so the adapter can show progress.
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
import com.telnolix.popyard.space.myard.portal.MyPortalItem
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * Holds the trash list as shared process-wide state; the adapter reads it directly while pages
 * are added from a background thread, so each page is added in one step.
 */
object TrashPortalData{
    const val TAG = "TrashPortalData"

    /**
     * The 1-based number of the next page to request; it moves on only when a fetch parsed at
     * least one item, and deleteItem sends it too.
     */
    var page : Int = 1
    var list : MutableList<MyPortalItem> = CopyOnWriteArrayList()
    /**
     * Becomes false once a fetch parses zero items, and only reset or a later non-empty page sets
     * it back to true.
     */
    var hasMore = true

    fun reset(){
        list.clear()
        hasMore = true
        page = 1
    }

    fun hasData(): Boolean {
        return list.isNotEmpty()
    }

    fun getCount() : Int{
        return list.count()
    }

    fun getItemAt(index : Int) : MyPortalItem {
        // An index at or past the end yields a blank MyPortalItem rather than an exception, so
        // binding after the list shrank still returns a row.
        return if (index < list.count()) list[index] else MyPortalItem()
    }

    /**
     * These accessors index list directly, so the caller must pass an index below getCount.
     */
    fun getTitleAt(index : Int) : String?{
        return list[index].title
    }

    fun getIdAt(index : Int) : Int{
        return list[index].id
    }

    fun setIsRestoringAt(index : Int, status : Boolean){
        list[index].isRestoring = status
    }

    fun setIsDeletingAt(index : Int, status : Boolean){
        list[index].isRemoving = status
    }

    /**
     * The object lock makes overlapping calls run one after another, so two callers cannot both
     * request and append the same page.
     */
    @Synchronized
    fun fetchList() : FetchResult{
        try {
            val l = PopYardManager.language
            // The query carries the current language and page; with page 3, for example, p=3 is
            // sent.
            val url = TabMeManager.myCookie.myportUrl + "?lan=" + l + "&p=" + page+ "&trash=1&m=1&app=1"
            val client = getSyncHttpCall(url).execute()
            val body = client.body!!.string()
            // The response is closed once its body has been read into a string.
            client.close()
            val result =  JSONObject(body)
            // Items are appended and page is advanced before object_name is checked, so the list
            // changes even when the result turns out to be an error.
            parseListJSON(result)
            return when(result.optString("object_name", "")){
                "note" -> FetchResult.success(
                    mapOf("object_name" to "note", "message" to HelpUtils.formatMessage(result.optString("message", "")))
                )
                "ban" -> FetchResult.success(
                    mapOf("object_name" to "ban", "warning" to HelpUtils.formatMessage(result.optString("warning", "")))
                )
                "mypost" -> FetchResult.success(
                    mapOf("object_name" to "mypost")
                )
                else -> FetchResult.error("unknown error")
            }
        } catch (e: IOException) {
            // Only IOException is caught here, so a body that fails to parse as JSON propagates to
            // the caller.
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    /**
     * Reads item_num, which may be an int or a string and defaults to 0, then builds that many
     * items, each filled by setupData from index i of the same response. A page with item_num 20
     * fetched at page 2 appends 20 items, sets page to 3 and keeps hasMore true. With item_num 0
     * nothing is appended, page stays put and hasMore turns false. Returns the number of items
     * parsed.
     */
    private fun parseListJSON(result: JSONObject): Int {
        val total = result.optIntOrString("item_num", 0)
        var i = 0
        val items = ArrayList<MyPortalItem>()
        while (i < total) {
            val portalItem = MyPortalItem()
            portalItem.setupData(result, i)
            items.add(portalItem)
            i += 1
        }
        // The page is collected locally first and then added in a single addAll.
        list.addAll(items)

        if (total > 0){
            page++
            hasMore = true
        } else {
            hasMore = false
        }
        return i
    }

    fun removeItemAt(position : Int){
        // A position at or past the end is ignored.
        if (position < list.count()){
            list.removeAt(position)
        }
    }

    /**
     * Asks the server to delete id and does not touch the local list. position is only echoed back
     * as a string in the delete_done result, so the caller can remove that row itself. Any
     * exception, including a JSON failure, comes back as the network error message.
     */
    fun deleteItem(position: Int, id: Int) : FetchResult {
        val pos = position.toString()
        val url = TabMeManager.myCookie.myportUrl + "?origin=myard&lan=" + PopYardManager.language + "&r=0&trash=1&p="+ page + "&id=" + id + "&op=del&m=1&app=1"
        try{
            val client = getSyncHttpCall(url).execute()
            val body = client.body!!.string()
            client.close()
            val result =  JSONObject(body)
            return when(result.optString("object_name", "")){
                "note" -> FetchResult.success(
                    mapOf("object_name" to "note", "message" to HelpUtils.formatMessage(result.optString("message", "")))
                )
                "ban" -> FetchResult.success(
                    mapOf("object_name" to "ban", "warning" to HelpUtils.formatMessage(result.optString("warning", "")))
                )
                "mypost" -> FetchResult.success(
                    mapOf("object_name" to "delete_done", "position" to pos)
                )
                else -> FetchResult.error("unknown error")
            }
        }catch (e: IOException) {
            return FetchResult.error(i18n(R.string.network_failious))
        }catch (e : Exception){
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    fun restoreItem(
        position: Int,
        id: Int
    ) : FetchResult {
        val pos = position.toString()
        // Unlike deleteItem, this always sends p=1 rather than the current page.
        val url = TabMeManager.myCookie.myportUrl + "?origin=myard&lan=" + PopYardManager.language + "&r=0&trash=1&p=1&id=" + id + "&op=rest&&m=1&app=1"
        try{
            val client = getSyncHttpCall(url).execute()
            val body = client.body!!.string()
            client.close()
            val result =  JSONObject(body)
            // A mypost reply is reported as restore_done together with the position, and the
            // caller decides how to update the list.
            return when(result.optString("object_name", "")){
                "note" -> FetchResult.success(
                    mapOf("object_name" to "note", "message" to HelpUtils.formatMessage(result.optString("message", "")))
                )
                "ban" -> FetchResult.success(
                    mapOf("object_name" to "ban", "warning" to HelpUtils.formatMessage(result.optString("warning", "")))
                )
                "mypost" -> FetchResult.success(
                    mapOf("object_name" to "restore_done", "position" to pos)
                )
                else -> FetchResult.error("unknown error")
            }
        }catch (e: IOException) {
            return FetchResult.error(i18n(R.string.network_failious))
        }catch (e : Exception){
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }



}
