/*
 * Holds one video entry from a list reply, or an ad placeholder when isAdMobNative is set.
 * feedJsonData copies the entry at one position from the flat, index-suffixed JSON keys. The title
 * and source setters convert text with toBig5 when the global PopYardManager.language is "tw".
 * That check runs at assignment time and reads the global language, not the item's own lan.
 */
package com.telnolix.popyard.space.video

import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.common.toBig5
import com.telnolix.popyard.space.model.PopYardManager
import org.json.JSONObject

class VideoItem {

    var serverId: Int = 0
    var url: String = ""
    var id: Int = 0
    var title: String = ""
        set(value) {
            field = if (PopYardManager.language == "tw") {
                value.toBig5()
            } else {
                value
            }
        }
    var source: String = ""
        set(value) {
            field = if (PopYardManager.language == "tw") {
                value.toBig5()
            } else {
                value
            }
        }
    var cover: String = ""
    var isAdMobNative: Boolean = false
    var ranked: Boolean = false
    var tabId: Int = 0
    var lan: String = ""

    fun feedJsonData(manager: com.telnolix.popyard.space.video.VideoListManager, json: JSONObject, index: Int) {
        this.serverId = optIntOrString(json, "sid_$index", 0)
        // The worker path is appended even when url_ is missing, so url is never empty.
        this.url = json.optString("url_$index", "") + "/cgi-mod/worker.cgi"
        this.id = optIntOrString(json, "id_$index", 0)

        // Title text passes through HelpUtils.formatTitle before the setter applies any toBig5
        // conversion.
        this.title = HelpUtils.formatTitle(json.optString("sub_$index", ""))
        this.source = json.optString("src_$index", "")
        this.cover = json.optString("pic_$index", "")
    }
}
