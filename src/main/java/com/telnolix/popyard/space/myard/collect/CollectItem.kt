/*
 * Holds one saved-collection entry and fills it from a flat JSON object in which the fields of
 * entry N sit under keys ending in "_N". Missing keys fall back to 0 or an empty string, and
 * numeric ids go through optIntOrString.
 */
package com.telnolix.popyard.space.myard.collect

import com.telnolix.popyard.space.common.optIntOrString
import org.json.JSONObject

class CollectItem {
    var id = 0
    var type = ""
    var serverId = 0
    var itemId = 0
    var title = ""
    var sex = false
    var date = ""
    var time = ""

    var lan = ""
    var url = ""

    var isRemoving = false
    var isRestoring = false

    /**
     * The index picks the entry, so index 3 reads "id_3", "iname_3" and so on. The sex field is
     * not set here.
     */
    fun feedJson(json: JSONObject, index: Int) {
        id = optIntOrString(json, "id_$index", 0)
        type = json.optString("type_$index", "")
        serverId = optIntOrString(json, "sid_$index", 0)
        lan = json.optString("lan_$index", "")
        itemId = optIntOrString(json, "item_id_$index", 0)
        title = json.optString("iname_$index", "")
        date = json.optString("date_$index", "")
        time = json.optString("time_$index", "")
        url = json.optString("url_$index", "")
        // The suffix is always added, so a missing url key gives just "/cgi-mod/worker.cgi".
        url += "/cgi-mod/worker.cgi"
    }
}
