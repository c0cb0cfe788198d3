/*
 * Loads one forum post from the server and holds its parsed fields. A caller sets id, url, lan and
 * serverId, normally through the four-argument constructor, then calls fetch. Fetch sends those
 * values as query parameters and, on a forum_post reply, has feedDetail fill the remaining fields,
 * the author and the content sections. Ban and note replies, unknown object names and thrown
 * exceptions come back as FetchResult values instead and leave the fields unchanged.
 * createTopicItem and getImages read what feedDetail stored.
 */
package com.telnolix.popyard.space.forum

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.people.UserItem
import java.io.IOException
import org.json.JSONObject

class PostDetailItem {
    var url = ""
    var lan = ""

    var id = 0
    var serverId = 0
    var rootId = 0
    var forumId = 0
    var parentId = 0
    var descendant = 0

    private var tabName = ""
    var title = ""
    var date = ""
    var time = ""
    /**
     * Stays at -1 until a forum_post reply is parsed, because feedDetail falls back to 0 rather
     * than -1.
     */
    var size = -1

    var author = UserItem()
    var sections: List<HelpUtils.Section> = mutableListOf()

    var adBit = 0
    var plusURL = ""
    var starURL = ""

    constructor(){

    }

    constructor(id: Int, url:String, lan: String, serverId: Int) {
        this.id = id
        this.serverId = serverId
        this.url = url
        this.lan = lan
    }

    /**
     * The returned topic takes rootId as its id, and rootId is still 0 until feedDetail has read
     * rid.
     */
    fun createTopicItem():TopicItem{
        val topic = TopicItem()
        topic.id = this.rootId
        topic.serverId = this.serverId
        topic.url = this.url
        topic.lan = this.lan
        return topic
    }

    fun fetch():FetchResult {
        // For example, url "base" with lan cn, serverId 3 and id 42 gives
        // base?lan=cn&sid=3&id=42&op=lp&m=1&app=1.
        var urlDetail = this.url + "?lan=${this.lan}&sid=${this.serverId}&id=${this.id}&op=lp&m=1&app=1";
        try {
            val response = getSyncHttpCall(urlDetail).execute()
            val responseBody = response.body
            // A null body throws here through !!, and the generic catch below turns that into the
            // network-failure result.
            val bodyString = responseBody!!.string()
            response.close()

            var jsonObj = JSONObject(bodyString)
            // Object_name picks the outcome, and ban and note are returned as success with their
            // text under the warning or message key.
            when(jsonObj.optString("object_name", "")){
                "forum_post"->{
                    feedDetail(jsonObj)
                    return FetchResult.success(mapOf("object_name" to "post"))
                }
                "ban"->{
                    var warning = jsonObj.optString("warning", "unknown error.")
                    return FetchResult.success(
                        mapOf(
                            "object_name" to "warning",
                            "warning" to warning,
                        )
                    )
                }
                "note"->{
                    var message = jsonObj.optString("message", "unknown error.")
                    return FetchResult.success(
                        mapOf(
                            "object_name" to "message",
                            "message" to message,
                        )
                    )
                }
                else->return FetchResult.error("unknown error")
            }
        } catch (e: IOException) {
            e.localizedMessage
            // IOException and every other exception, including JSON parse errors, give the same
            // localized network-failure message.
            return FetchResult.error(i18n(R.string.network_failious))
        } catch (e: Exception) {
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    /**
     * Numeric fields go through optIntOrString with 0 as the default, and serverId is overwritten
     * with the server's sid. It always returns 1, which fetch ignores.
     */
    private fun feedDetail(jsonObj: JSONObject): Int {
        this.tabName = jsonObj.optString("fname", "")
        this.rootId = jsonObj.optIntOrString("rid",0)
        this.parentId = jsonObj.optIntOrString("parent",0)
        this.descendant = jsonObj.optIntOrString("descendant",0)
        this.serverId = jsonObj.optIntOrString("sid",0)
        this.forumId = jsonObj.optIntOrString("fid",0)
        this.title = HelpUtils.formatTitle(jsonObj.optString("subject", ""))
        this.date = jsonObj.optString("date", "")
        this.size = jsonObj.optIntOrString("size",0)
        this.time = jsonObj.optString("time", "")

        // Inside with, this means author, so these assignments fill the nested UserItem and not
        // the post's own id.
        with(this.author) {
            this.id = jsonObj.optIntOrString("uid", 0)
            this.userName = jsonObj.optString("pename", "")
            this.avatarUrl = jsonObj.optString("url_avatar", "")
            // Keeps only the text before the first ?, so "u/7?x=1" becomes "u/7", and a string
            // without ? stays whole.
            this.portal = jsonObj.optString("url_portal", "").split("?").first()
            this.registered = jsonObj.optString("reg", "") == "1"
        }

        val content = jsonObj.optString("content", "")
        this.sections = HelpUtils.formatContent(content)
        this.adBit = jsonObj.optInt("adBit", 0)
        this.plusURL = jsonObj.optString("url_plus", "")
        this.starURL = jsonObj.optString("url_star", "")
        return 1
    }

    /**
     * Returns the data of image sections in content order, and an empty list before a forum_post
     * reply is parsed.
     */
    fun getImages() = this.sections.filter { it.type == "image" }.map{it.data}


    companion object {
        const val TAG = "PostDetailItem"
    }
}
