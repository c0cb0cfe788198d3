/*
 * Holds one row of a post list and fills itself from a flat JSON object in which each field of row
 * n carries the suffix _n. feedJson is called with that row index along with the list's language
 * and base url, which it copies onto the row. Missing keys fall back to 0 or empty strings.
 */
package com.telnolix.popyard.space.forum

import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.people.UserItem
import org.json.JSONObject

class PostItem {

    var title = ""
    var date = ""
    var g = 0
    var children = 0
    var l = 0//:1，最后一页，不再load  more 0
    var id = 0
    var rid = 0
    var serverId = 0
    var forumId = 0
    var descendant = 0
    var size = 0
    var adBit = 0
    var author = UserItem()

    var url = ""
    var lan = ""

    override fun toString(): String {
        return """
           title: $title
           date: $date
           g: $g
        children: $children$
           l : $l
           id: $id
        """.trimIndent()
    }

    /**
     * For index 2 it reads subject_2, pid_2, rid_2 and so on, and keys belonging to other rows in
     * the same object are ignored.
     */
    fun feedJson(iLan:String, iUrl:String, jsonObj: JSONObject, index: Int) {
        this.title = jsonObj.optString("subject_$index", "")

        this.lan = iLan
        this.url = iUrl
        this.id = jsonObj.optIntOrString("pid_$index",0)
        this.rid = jsonObj.optIntOrString("rid_$index",0)
        this.forumId = jsonObj.optIntOrString("fid_$index",0)
        this.serverId = jsonObj.optIntOrString("sid_$index",0)
        this.g = jsonObj.optIntOrString("g_$index",0)
        this.l = jsonObj.optIntOrString("l_$index",0)
        this.date = jsonObj.optString("date_$index", "")

        this.children = jsonObj.optIntOrString("children_$index",0)
        this.descendant = jsonObj.optIntOrString("descendant_$index",0)
        this.size = jsonObj.optIntOrString("size_$index",0)


        this.author.registered = jsonObj.optString("reg_$index", "") == "1"
        this.author.userName = jsonObj.optString("pename_$index","")
        this.author.id = jsonObj.optIntOrString("uid_$index",0)
        // Drops any query part after the first ?.
        this.author.portal = jsonObj.optString("portal_$index", "").split("?").first()
        this.author.avatarUrl = jsonObj.optString("avatar_$index", "")
        // An author with no positive id and no avatar index yet gets a random index from
        // HelpUtils. An index that is already set is kept, so calling feedJson again does not
        // change it.
        if (this.author.avatarIndex == -1)
            if (this.author.id <= 0 && this.author.avatarIndex == -1)
                this.author.avatarIndex = HelpUtils.getRandomAvatarIndex()

    }

}
