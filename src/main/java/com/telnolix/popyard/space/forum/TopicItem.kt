/*
 * Holds one topic summary for a forum listing, filled from a flat JSON object whose fields carry
 * an _index suffix so many topics share one object. feedJsonData reads a category listing and
 * builds the server URL from url_index. feedJsonDataRanked instead looks the URL up in a site list
 * by server id and leaves fid untouched. createTopicDetailItem then seeds a detail object from the
 * id, server, URL, language and adBit fields, so those must be fed first.
 */
package com.telnolix.popyard.space.forum

import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.common.toBig5
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.people.UserItem

import org.json.JSONObject

class TopicItem {

    var id: Int = 0
    var serverId: Int = 0

    var fid: Int = 0

    var url: String = ""
    var lan: String = ""
    var title: String = ""
        set(value) {
            val s = value

            // Every assignment, including those in the feed methods, passes through toBig5 when
            // PopYardManager.language is "tw" at that moment; changing the language later does not
            // redo titles already stored.
            field = if(PopYardManager.language == "tw"){
                s.toBig5()
            }else{
                s
            }
        }

    var date: String = ""
    var descendant: Int = 0
    /**
     * -1 until fed; both feed methods store 0 when size_index is missing.
     */
    var size: Int = -1
    var author: UserItem = UserItem()

    var adBit: Int = 0
    var isAdMobNative: Boolean = false

    var topicDetailItem: TopicDetailItem? = null

    companion object {
        const val TAG = "TopicItem"
    }

    /**
     * Creates the detail object only once; later changes to id, url, lan or adBit are not copied
     * into an existing one. adBit decides whether the detail adapter adds its ad row.
     */
    fun createTopicDetailItem(){
        if(topicDetailItem == null){
            topicDetailItem = TopicDetailItem()
            topicDetailItem!!.id = id
            topicDetailItem!!.serverId = serverId
            topicDetailItem!!.url = url
            topicDetailItem!!.lan = lan
            topicDetailItem!!.adBit = adBit
        }
    }



    fun feedJsonData(json: JSONObject, language: String, categoryID: Int, index: Int){
        // server/forum
        var urlString = json.optString("url_$index", "") + "/cgi-mod/worker.cgi"

        // A missing url_index still yields the bare path "/cgi-mod/worker.cgi".
        url = urlString
        lan = language

        serverId = json.optIntOrString("sid_$index", 0)

        fid = categoryID

        // PID
        id = json.optIntOrString("pid_$index", 0)

        // Title
        var titleStr = json.optString("sub_$index", "")
        title = HelpUtils.formatTitle(titleStr)

        // Date
        date = json.optString("date_$index", "")

        // Descendant
        descendant = json.optIntOrString("descendant_$index", 0)

        // Size
        size = json.optIntOrString("size_$index", 0)

        // UID
        val userItem = UserItem()

        userItem.id = json.optIntOrString("uid_$index", 0)

        userItem.portal = json.optString("portal_$index", "0")

        userItem.userName = json.optString("pename_$index", "")
        // Any reg value other than "0" counts as registered; a missing key counts as unregistered.
        userItem.registered = json.optString("reg_$index", "0") != "0"
        userItem.avatarUrl = json.optString("avatar_$index", "0")

        // A random avatar is picked only when the new user has a negative index and uid is 0 or 1,
        // which includes a missing uid.
        if(userItem.avatarIndex < 0){
            if(userItem.id <= 1){
                userItem.avatarIndex = HelpUtils.getRandomAvatarIndex()
            }
        }

        author = userItem
    }

    fun feedJsonDataRanked(json: JSONObject, language: String, categoryID: Int, index: Int, siteUrlList: List<String>){
        // server
        serverId = json.optIntOrString("sid_$index", 0)
        // A server id at or past the end of siteUrlList leaves url at its previous value.
        if(serverId < siteUrlList.size) {
            url = siteUrlList.get(serverId)
        }

        lan = language

        // PID
        id = json.optIntOrString("pid_$index", 0)

        // Title
        var titleStr = json.optString("sub_$index", "")
        title = HelpUtils.formatTitle(titleStr)

        // Date
        date = json.optString("date_$index", "")

        // Descendant
        descendant =  json.optIntOrString("descendant_$index", 0)

        size = json.optIntOrString("size_$index", 0)

        // UID
        val userItem = UserItem()
        userItem.avatarUrl = json.optString("avatar_$index", "")
        userItem.id = json.optIntOrString("uid_$index", 0)
        userItem.portal = json.optString("portal_$index", "")
        userItem.userName = json.optString("pename_$index", "")
        userItem.registered = json.optString("reg_$index", "0") != "0"

        // Unlike feedJsonData, a uid of 0 or 1 always gets a fresh random avatar here, whatever
        // avatarIndex held, and a missing avatar or portal defaults to an empty string rather than
        // "0".
        if(userItem.id <= 1){
            userItem.avatarIndex = HelpUtils.getRandomAvatarIndex()
        }

        author = userItem
    }

}
