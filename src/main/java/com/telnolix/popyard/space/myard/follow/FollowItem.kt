/*
 * Holds one entry of a follow feed and fills it from a flat JSON object in which every key ends
 * with the entry's index, so feedJsonData(json, 2) reads keys like people_id_2 and post_date_2.
 * Missing keys fall back to defaults. The post's epoch and display timestamp are derived last,
 * from the date, time and server-time fields.
 */
package com.telnolix.popyard.space.myard.follow

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyDateTime
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import java.text.ParseException
import org.json.JSONObject

class FollowItem {
    var _isAdMobNative = false

    var dirty = false

    var peopleID = 0
    var peopleName : String = ""
    var peopleAvatar : String = ""
    var peoplePortal : String = ""

    var tableCheckpoint : String = ""
    var tableID : String = ""

    var postID = 0
    var postSite = 0
    var postLanguage : String = "en"
    var postURL : String = ""
    var postSubject : String = ""
    var postAbstract : String = ""
    var postPictures : String = ""
    var postDate : String = ""
    var postTime : String = ""
    var postEpoch : Long = 0L
    var postTimestamp : String = ""

    @Throws(ParseException::class)
    fun feedJsonData(json: JSONObject, index: Int) {
        // dirty is true only when the value parses to exactly 1; a non-numeric value makes toInt
        // throw NumberFormatException.
        var str: String = json.optString("dirty_$index", "0")
        dirty = str.toInt() == 1

        peopleID = optIntOrString(json, "people_id_$index", 0)
        peopleName = json.optString("people_name_$index", i18n(R.string.nobody))
        peopleAvatar = json.optString("people_avatar_$index", "")
        peoplePortal = json.optString("people_url_$index", "")
        // The worker path is appended whether or not the key exists, so a missing people_url_
        // yields just "/cgi-mod/worker.cgi"; postURL below is built the same way.
        peoplePortal += "/cgi-mod/worker.cgi"

        postLanguage = json.optString("post_language_$index", "")
        postSite = optIntOrString(json, "post_site_$index", 0)
        postID = optIntOrString(json, "post_id_$index", 0)
        postSubject = json.optString("post_subject_$index", "")
        postAbstract = json.optString("post_abstract_$index", "")
        postPictures = json.optString("post_pic_$index", "")
        postURL = json.optString("post_url_$index", "")
        postURL += "/cgi-mod/worker.cgi"
        postDate = json.optString("post_date_$index", "")
        postTime = json.optString("post_time_$index", "")
        str = json.optString("current_time_$index", "0")
        var currentTime = str.toLong()

        // postEpoch must be computed before the timestamp, which takes it together with
        // currentTime, and currentTime is 0 when current_time_ is missing.
        postEpoch = MyDateTime.getPostEpoch(postDate, postTime)

        postTimestamp = MyDateTime.getPostTimestamp(postDate, postEpoch, currentTime)
    }
}
