/*
 * Fills one people-list entry from a flat JSON object whose keys end in "_<index>", so one object
 * can carry many entries side by side. The caller sets type and currentTime first and then calls
 * feedJsonData: type picks which key set is read, and currentTime feeds the relative timestamp.
 * Parsed values go into the nested UserItem for the author and into the post fields for the post.
 */
package com.telnolix.popyard.space.people

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyDateTime
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import org.json.JSONObject
import java.text.ParseException

class PeopleItem {
    var userItem: UserItem
    var postURL: String = ""
    var postLanguage: String = ""
    var postSite: Int = 0
    var postID: Int = 0
    var postSubject: String = ""
    var postAbstract: String = ""
    var postPictures: String = ""
    var postDate: String = ""
    var postTime: String = ""
    var postTimestamp: String = ""
    var postEpoch: Long = 0

    /**
     * Read only in the non-ranked branch, where it is passed to getPostTimestamp, so it must be
     * set before feedJsonData runs.
     */
    var currentTime: Long = 0

    /**
     * Only the exact string "ranked" selects the rank keys; any other value, including the empty
     * default, selects the people_ keys.
     */
    var type: String = ""

    constructor() {
        userItem = UserItem()
    }

    /**
     * A rank or dirty field that is missing or not numeric reads as 0.
     */
    @Throws(ParseException::class)
    fun feedJsonData(json: JSONObject, index: Int) {
        // For index 3 this branch reads "uid_3", "name_3", "rank_3" and so on. It never sets
        // dirty, postDate, postTime, postEpoch or postTimestamp, so those keep their earlier
        // values.
        if (type == "ranked") {
            userItem.id = json.optIntOrString("uid_$index", 0)
            userItem.userName = json.optString("name_$index", "")
            userItem.registered = true
            userItem.avatarUrl = json.optString("avatar_$index", "")
            userItem.rank = json.optIntOrString("rank_$index", 0)
            userItem.portal = json.optString("url_$index", "")
            // The suffix is appended even when "url_<index>" is missing, which leaves portal as
            // "/cgi-mod/worker.cgi" alone.
            userItem.portal += "/cgi-mod/worker.cgi"
            postURL = json.optString("post_url_$index", "")
            postLanguage = json.optString("post_language_$index", "")
            postSite = json.optIntOrString("post_site_$index", 0)
            postID = json.optIntOrString("post_id_$index", 0)
            postSubject = json.optString("post_subject_$index", "")
            postAbstract = json.optString("post_abstract_$index", "")
            postPictures = json.optString("post_pic_$index", "")
        } else {
            userItem.dirty = json.optIntOrString("dirty_$index", 0) == 1
            userItem.id = json.optIntOrString("people_id_$index", 0)
            userItem.registered = true
            // A missing name falls back to the localized R.string.nobody text instead of an empty
            // string.
            userItem.userName = json.optString("people_name_$index", i18n(R.string.nobody))
            userItem.avatarUrl = json.optString("people_avatar_$index", "")
            userItem.portal = json.optString("people_url_$index", "")
            userItem.portal += "/cgi-mod/worker.cgi"
            postLanguage = json.optString("post_language_$index", "")
            postSite = json.optIntOrString("post_site_$index", 0)
            postID = json.optIntOrString("post_id_$index", 0)
            postSubject = json.optString("post_subject_$index", "")
            postAbstract = json.optString("post_abstract_$index", "")
            postPictures = json.optString("post_pic_$index", "")
            postURL = json.optString("post_url_$index", "")
            // Unlike the ranked branch, postURL gets the worker suffix here.
            postURL += "/cgi-mod/worker.cgi"
            postDate = json.optString("post_date_$index", "")
            postTime = json.optString("post_time_$index", "")
            // The epoch is computed first because getPostTimestamp takes it as input, so these two
            // lines must stay in this order.
            postEpoch = MyDateTime.getPostEpoch(postDate, postTime)
            postTimestamp = MyDateTime.getPostTimestamp(postDate, postEpoch, currentTime)
        }
    }
}
