/*
 * Serializable model of one listed user. It is filled from a JSON object and can open that user's
 * detail screen. Every assignment to userName, including the one in parseJSON, passes through a
 * setter that applies toBig5 when the language is "tw".
 */
package com.telnolix.popyard.space.people

import android.content.Context

import androidx.core.os.bundleOf

import com.telnolix.popyard.space.common.toBig5
import com.telnolix.popyard.space.model.PopYardManager

import java.io.Serializable

import org.json.JSONObject

class UserItem : Serializable {
    var id = 0
    var dirty = false
    var registered = false
    var rank = 0
    var userName = ""
        set(value) {
            field = if (PopYardManager.language == "tw") {
                value!!.toBig5()!!
            } else {
                value!!
            }
        }
    var portal = ""
    var avatar = ""
    var avatarUrl = ""
    var avatarIndex = -1
    var slogan = ""
    var bgcolor = ""
    var tip = ""
    var adBit = 0
    fun parseJSON(json: JSONObject) {
        // Only these five fields come from JSON, so id, rank and avatarIndex keep their current
        // values. Any nonzero "reg" counts as registered.
        registered = json.optInt("reg", 0) != 0
        userName = json.optString("name", "")
        portal = json.optString("portal", "")
        avatarUrl = json.optString("avatar", "")
        adBit = json.optInt("adBit", 0)
    }

    fun go2Portal(context: Context) {
        // The portal is stored under the key "port".
        val args = bundleOf(
            "id" to id,
            "userName" to userName,
            "registered" to registered,
            "port" to portal,
            "avatarUrl" to avatarUrl,
            "avatarIndex" to avatarIndex
        )
        PeopleDetailActivity.start(context, args)
    }

}
