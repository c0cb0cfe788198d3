/*
 * Holds one portal list entry parsed from a flat JSON object whose keys carry an index suffix, so
 * one response can describe many entries. When PopYardManager.language is "tw", the title,
 * abstract and penname setters store the text converted by toBig5; other fields are stored as
 * read. The show, isRemoving and isRestoring flags hold display state.
 */
package com.telnolix.popyard.space.myard.portal

import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.common.toBig5
import com.telnolix.popyard.space.model.PopYardManager
import org.json.JSONObject

class MyPortalItem {

    var id: Int = 0
    var itemId: Int = 0

    var url: String = ""

    var serverId: Int = 0

    var title: String = ""
        set(value) {
            // Conversion depends on the language at assignment time; text already stored is not
            // converted again if the language changes later.
            field = if (PopYardManager.language == "tw") value.toBig5() else value
        }

    var abstract: String = ""
        set(value) {
            field = if (PopYardManager.language == "tw") value.toBig5() else value
        }

    var type: String = ""

    var time: String = ""
    var date: String = ""



    var lan: String = ""
    var penname: String = ""
        set(value) {
            field = if (PopYardManager.language == "tw") value.toBig5() else value
        }


    var pics: Array<String> = arrayOf()
    var show: Boolean = true

    var isAdMobNative: Boolean = false
    var isRemoving: Boolean = false
    var isRestoring: Boolean = false

    /**
     * For example, index 3 reads subject_3, id_3, item_url_3 and so on; absent keys fall back to 0
     * or empty text.
     */
    fun setupData(json: JSONObject, index: Int) {
        this.title = json.optString("subject_$index", "")
        this.id = json.optInt("id_$index", 0)
        this.itemId = json.optIntOrString("item_id_$index", 0)
        this.type = json.optString("item_type_$index", "")
        this.url = json.optString("item_url_$index", "")
        this.serverId = json.optInt("item_site_$index", 0)
        this.abstract = json.optString("abstract_$index", "")
        this.date = json.optString("date_$index", "")
        this.time = json.optString("time_$index", "")
        this.lan = json.optString("item_language_$index", "")
        this.penname = json.optString("item_pename_$index", "")

        // show is true for showup given as the string "1" or the number 1; any other value, or an
        // absent key, gives false.
        show = if(json.optString("showup_$index") == "1"){ true }
            else { json.optInt("showup_$index")==1 }

    }

}
