/*
 * Keeps one paged list of the user's own portal posts in a singleton and calls the portal URL from
 * TabMeManager.myCookie to load, edit, trash and show or hide them. fetch requests the current
 * page, appends the parsed items to list and moves page forward; reset returns to an empty list at
 * page 1. Each request runs synchronously on the calling thread and returns a FetchResult whose
 * map key "object_name" names the kind of reply, and any unrecognized name becomes an error. The
 * local edits (toggleShow, updateItemAt, removeItemAt) never contact the server and are separate
 * from the request methods.
 */
package com.telnolix.popyard.space.myard.portal

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.postSyncHttpCall
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

object MyPortalListData {
  const val TAG = "MyPortalListData"
  var page = 1
  /**
   * A CopyOnWriteArrayList lets readers iterate while fetch appends on another thread; each addAll
   * copies the backing array once.
   */
  var list: MutableList<MyPortalItem> = CopyOnWriteArrayList()
  var setting = MyPortalSetting()
  var hasMore = true
  var isNeedRefresh: Boolean = false
  var isNeedReload: Boolean = false

  fun hasData():Boolean { return list.isNotEmpty() }
  fun reset() {
    list.clear()
    page = 1
    hasMore = true
  }

  fun getCount():Int { return list.size }
  /**
   * There is no bounds check here, so an out-of-range pos throws IndexOutOfBoundsException.
   */
  fun removeItemAt(pos:Int) { list.removeAt(pos) }
  fun toggleShow(pos:Int){
    // Positions at or past the end are ignored.
    if(pos < list.size){
      list[pos].show = ! list[pos].show
    }
  }
  fun updateItemAt(pos:Int , title: String, abstract: String?) {
    list[pos].title = title
    // A null abstract keeps the current one, and pos must be within the list.
    if(abstract != null) list[pos].abstract = abstract
  }
  fun getItemAt(pos:Int): MyPortalItem {
    // An out-of-range pos yields a new default item that is not in the list, so changes made to it
    // are not kept.
    return if(pos < list.size) list[pos] else MyPortalItem()
  }

  /**
   * Synchronized so that two callers cannot request the same page and append its items twice.
   */
  @Synchronized
  fun fetch(): FetchResult {
    val language = PopYardManager.language
    // For example, page 3 and language "en" add "?lan=en&in=3&p=3&m=1&app=1" to the portal URL.
    val url: String = "${TabMeManager.myCookie.myportUrl}?lan=${language}&in=3&p=${page}&m=1&app=1"
    try{
      getSyncHttpCall(url).execute().use { res ->
        val raw = res.body!!.string()
        val json = JSONObject(raw)
        // Settings are read only from the first page's reply.
        if(page == 1) { setting.parseJSON(json) }
        // Items are appended before object_name is checked, so a "ban" or "note" reply that
        // carries id_ keys still adds them.
        val total = parseListJSON(json)
        val objectName = json.optString("object_name", "")
        val warning = HelpUtils.formatMessage( json.optString("warning", "") )
        val message = HelpUtils.formatMessage( json.optString("message", "") )
        when (objectName) {
          "ban" -> { return FetchResult.success(mapOf("object_name" to "ban","warning" to warning)) }
          "mypost" -> { return FetchResult.success(mapOf("object_name" to "mypost", "total" to total.toString())) }
          "note" -> { return FetchResult.success(mapOf("object_name" to "note","message" to message)) }
        }
        return FetchResult.error("unknown error")
      }
    } catch (e: IOException){
      return FetchResult.error(i18n(R.string.network_failious))
    } catch (e:Exception){
      return FetchResult.error(i18n(R.string.network_failious))
    }
  }

  private fun parseListJSON(json: JSONObject):Int {
    // The numbers are sorted as integers, so id_10 comes after id_2 and not between id_1 and id_2
    // as in string order. A key such as "id_x" throws NumberFormatException, which fetch reports
    // as a network failure.
    val keys = json.keys()
      .asSequence()
      .filter { it.startsWith("id_") }
      .map { it.split("_")[1].toInt() } // 将 id_ 后面的数字部分转换为Int类型
      .sorted()
      .toList()

    var count = 0
    val items = ArrayList<MyPortalItem>(keys.size)
    keys.forEach {
      val portalItem = MyPortalItem()
      portalItem.setupData(json, it)
      items.add(portalItem)
      count ++
    }
    list.addAll(items)

    // An empty page leaves page unchanged, so the next fetch requests the same page again.
    if(keys.isNotEmpty()){
      page+= 1
      hasMore = true
    }
    return count
  }


  /**
   * pos is sent as "i", and the local list is not changed. The reply's subject_0 and abstract come
   * back as "title" and "abstract" for the caller to apply.
   */
  fun submitItem(pos:Int , id:Int, title: String, abstract:String):FetchResult{
    val purl = TabMeManager.myCookie.myportUrl
    val post = mapOf(
      "origin" to "myard",
      "op" to "update",
      "i" to pos.toString(),
      "id" to id.toString(),
      "subject" to title,
      "abstract" to abstract,
      "m" to "1",
      "app" to "1"
    )
    try {
      postSyncHttpCall(purl, post).execute().use { res ->
        val raw = res.body!!.string()
        val json = JSONObject(raw)
        val objectName = json.optString("object_name", "")
        val warning = HelpUtils.formatMessage( json.optString("warning", "") )
        val message = HelpUtils.formatMessage( json.optString("message", "") )
        val newTitle = HelpUtils.formatMessage( json.optString("subject_0", "") )
        val abstract2 = HelpUtils.formatMessage( json.optString("abstract", "") )
        val resultDict = mapOf(
          "object_name" to objectName, "message" to message, "warning" to warning,
          "title" to newTitle, "abstract" to abstract2
        )

        when (objectName) {
          "note" -> { return FetchResult.success(resultDict) }
          "mypost_update" -> { return FetchResult.success(resultDict) }
          "ban" -> { return FetchResult.success(resultDict) }
        }
        return FetchResult.error("unknown error")
      }
    } catch (e: IOException){
      // Unlike fetch and trash, this method returns the exception's own message, or "unknown
      // error" when it has none.
      val errorString = e.localizedMessage ?: "unknown error"
      return FetchResult.error(errorString)
    } catch (e:Exception){
      val errorString = e.localizedMessage ?: "unknown error"
      return FetchResult.error(errorString)
    }
  }

  fun trash(pos:Int, id:Int):FetchResult {
    val language = PopYardManager.language
    // The server's "mypost" reply becomes "trash_done" together with pos, so the caller can find
    // the entry it needs to remove.
    val url: String = "${TabMeManager.myCookie.myportUrl}?origin=myard&lan=${language}&trash=0&op=trash&p=1&id=${id}&m=1&app=1"
    try{
      getSyncHttpCall(url).execute().use { res ->
        val raw = res.body!!.string()
        val json = JSONObject(raw)
        val objectName = json.optString("object_name", "")
        val warning = HelpUtils.formatMessage( json.optString("warning", "") )
        val message = HelpUtils.formatMessage( json.optString("message", "") )
        when (objectName) {
          "ban" -> { return FetchResult.success(mapOf("object_name" to "ban","warning" to warning)) }
          "mypost" -> { return FetchResult.success(mapOf("object_name" to "trash_done", "position" to pos.toString())) }
          "note" -> { return FetchResult.success(mapOf("object_name" to "note","message" to message)) }
        }
        return FetchResult.error("unknown error")
      }
    } catch (e: IOException){
      return FetchResult.error(i18n(R.string.network_failious))
    } catch (e:Exception){
      return FetchResult.error(i18n(R.string.network_failious))
    }
  }

  fun requestToggleShow(pos: Int, id:Int):FetchResult {
    val item = getItemAt(pos)
    // The requested bit is the opposite of the local flag, so a shown item sends 0. This method
    // does not flip show; toggleShow does that.
    val bit = if(item.show) 0 else 1

    val language = PopYardManager.language
    val url = "${TabMeManager.myCookie.myportUrl}?origin=myard&lan=${language}&i=0&op=showup&bit=${bit}&id=${id}&m=1&app=1"
    try{
      getSyncHttpCall(url).execute().use { res ->
        val raw = res.body!!.string()
        val json = JSONObject(raw)
        val objectName = json.optString("object_name", "")
        val warning = HelpUtils.formatMessage( json.optString("warning", "") )
        val message = HelpUtils.formatMessage( json.optString("message", "") )
        when(objectName){
          "mypost_update_showup" -> {
            return FetchResult.success(mapOf("object_name" to "showup_done", "position" to pos.toString()))
          }
          "note" -> {
            return FetchResult.success(mapOf("object_name" to "note","message" to message))
          }
          "ban" -> {
            return FetchResult.success(mapOf("object_name" to "ban","warning" to warning))
          }
        }
        return FetchResult.error("unknown error")
      }
    } catch (e: IOException){
      return FetchResult.error(i18n(R.string.network_failious))
    } catch (e:Exception){
      return FetchResult.error(i18n(R.string.network_failious))
    }
  }
}
