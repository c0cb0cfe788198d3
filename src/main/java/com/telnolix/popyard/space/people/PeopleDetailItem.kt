/*
 * Holds one entry of a person's post list, filled from one flat JSON object where every key
 * carries the entry's index as a suffix, so a single response object holds many entries side by
 * side. The isRestoring and isRemoving flags start false and are not set here.
 */
package com.telnolix.popyard.space.people

import com.telnolix.popyard.space.common.optIntOrString

import org.json.JSONObject

class PeopleDetailItem() {

    var url = ""
    var title = ""
    var abstract = ""
    var id = 0
    var itemId = 0
    var type = ""
    var time = ""
    var date = ""
    var lan = ""
    var penname = ""
    var serverId = 0
    var isAdMobNative = false
    var pics = ""

    var isRestoring = false
    var isRemoving = false

    /**
     * Reads entry i by appending i to each key, so i = 2 reads subject_2, id_2, item_url_2 and so
     * on; keys read with optString or optInt fall back to the defaults given when missing.
     */
    fun setupData(jsonObject: JSONObject, i: Int) {

        title = jsonObject.optString("subject_$i", "")
        id = jsonObject.optInt("id_$i", 0)
        itemId = jsonObject.optIntOrString("item_id_$i", 0)
        type = jsonObject.optString("item_type_$i", "")
        url = jsonObject.optString("item_url_$i", "")
        serverId = jsonObject.optInt("item_site_$i", 0)
        abstract = jsonObject.optString("abstract_$i", "")
        date = jsonObject.optString("date_$i", "")
        time = jsonObject.optString("time_$i", "")
        lan = jsonObject.optString("item_language_$i", "")
        penname = jsonObject.optString("item_pename_$i", "")
        pics = jsonObject.optString("item_pic_$i", "")

    }

}
