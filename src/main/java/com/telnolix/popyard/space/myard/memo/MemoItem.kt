/*
 * Fills a memo's fields from a JSON object. When an index is given, every key gets an "_N" suffix,
 * so one object can carry many numbered entries. Without an index the plain keys are read and the
 * id is left untouched. The url field takes the cookie's note URL when the item is created.
 */
package com.telnolix.popyard.space.myard.memo

import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.myard.TabMeManager

import org.json.JSONObject

class MemoItem {
    var url = TabMeManager.myCookie.mynoteUrl

    var title = ""
    var createdAt = ""
    var modifiedAt = ""
    var size = 0
    var len = ""
    var lan = ""
    var isRemoving = false
    var isRestoring = false
    var id = 0

    fun feedJson(json: JSONObject, index: Int?) {
        // For example, index 3 gives "_3", so the subject is read from "subject_3"; a null index
        // reads "subject".
        val idx = if (index != null) "_$index" else ""

        // The id is only read for indexed entries and otherwise keeps its current value, 0 for a
        // new item.
        if (idx != "") { id = json.optIntOrString("id$idx", 0) }

        title = json.optString("subject$idx", "")
        size = json.optIntOrString("size$idx", 0)

        val date = json.optString("date_created$idx", "")
        val time = json.optString("time_created$idx", "")
        val lmdate = json.optString("date_modified$idx", "")
        val lmtime = json.optString("time_modified$idx", "")

        // With both parts missing, createdAt becomes a single space.
        createdAt = "${date} ${time}"
        // A missing date or the literal text "null" leaves modifiedAt empty, and the time is then
        // ignored.
        modifiedAt = if (lmdate == "" || lmdate == "null") "" else "${lmdate} ${lmtime}"

        len = json.optString("len$idx", "")

        // indexed entries use "post_N", a single entry uses "post_id"
        postId = if (idx != "") json.optIntOrString("post$idx", 0) else json.optIntOrString("post_id", 0)
        this.date = json.optString("pdate$idx", "")
        this.time = json.optString("ptime$idx", "")
        lan = json.optString("plan$idx", "")
        // The path is always appended, so an absent bbsx_url leaves just "/cgi-mod/worker.cgi".
        forumUrl = json.optString("bbsx_url$idx", "") + "/cgi-mod/worker.cgi"
        forumServerId = json.optIntOrString("sid$idx", 0)
    }

    /**
     * These are declared after feedJson but are set by it alongside the fields above.
     */
    var postId = 0
    var date = ""
    var time = ""
    var forumUrl = ""
    var forumServerId = 0

    companion object {
        const val TAG = "MemoItem"
    }
}
