/*
 * Handles user actions on content: showing the login dialog, recording a collect or a follow on
 * the server, and passing a link to the Android send intent. Both collect and follow first check
 * the shared TabMeManager login flag, then post a fixed form to a URL taken from
 * TabMeManager.myCookie. They wait for the reply through execute() and turn the JSON object_name
 * into a FetchResult whose string map the caller reads. Exceptions raised while posting or parsing
 * come back as FetchResult.error instead of propagating.
 */
package com.telnolix.popyard.space.common

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.telnolix.popyard.space.LoginDialogFragment
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.myard.TabMeManager
import java.io.IOException
import org.json.JSONObject

object CollectAndShare {
    const val TAG = "CollectAndShare"

    /**
     *
     * show login dialog
     * @param activity
     */
    fun popupLogin(activity: AppCompatActivity) {
        val lDialog: LoginDialogFragment = LoginDialogFragment{loginCallBack()}
        val lFragTransaction = activity.supportFragmentManager.beginTransaction()
        // The fade is set on the transaction before show() commits it, so it applies when the
        // dialog appears; "df" is the tag the fragment is added under.
        lFragTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        lDialog.show(lFragTransaction, "df")
    }

    fun loginCallBack() {
    }

    fun footPrint() {

    }

    /**
     *
     * 新增 collected
     *
     */
    fun collect(itemLanguage : String, itemType : String, itemSid : Int, itemId : Int, itemName : String): FetchResult {
        // Without a login no request is sent, and the error text here differs from follow(), which
        // returns unknown error in the same case.
        if (!TabMeManager.isLogin){
            return FetchResult.error("hasn't logged in yet")
        }
        // op 1 is sent for a collect, while follow() sends op 2; ids go out as decimal strings, so
        // itemSid 12 becomes "12".
        val lPostParams = mapOf(
            "origin" to "m",
            "op" to "1",
            "lan" to itemLanguage,
            "type" to itemType,
            "sid" to itemSid.toString(),
            "id" to itemId.toString(),
            "subject" to itemName,
            "m" to "1",
            "app" to "1"
        )
        var realUrl = TabMeManager.myCookie.mycollectUrl
        try {
            val call = postSyncHttpCall(realUrl, lPostParams)
            val response = call.execute()
            // The body is read into a string before close(); if there is no body, the !! throws
            // and the general handler below returns an error result.
            val responseText = response.body!!.string()
            response.close()
            val jsonData = JSONObject(responseText)
            val objName = jsonData.optString("object_name", "")
            var message = ""
            val helpUtils = HelpUtils
            // Both texts are formatted before the branch, so a reply without message or warning
            // still puts the formatted unknown error text into the map that needs it.
            message = helpUtils.formatMessage(jsonData.optString("message", "unknown error"))
            val warning = helpUtils.formatError(jsonData.optString("warning", "unknown error"))
            // The server's object_name is renamed for the app: done becomes collect_done, ban
            // becomes warning with the warning text, and note becomes message with the message
            // text. A missing key, read as "", or any other value gives an error.
            when (objName) {
                "done" -> {
                    val lMap = mapOf<String, String>(
                        "object_name" to "collect_done",
                    )
                    return FetchResult.success(lMap)
                }
                "ban" -> {
                    val lMap = mapOf<String, String>(
                        "object_name" to "warning",
                        "warning" to warning,
                    )
                    return FetchResult.success(lMap)
                }
                "note" -> {
                    val lMap = mapOf<String, String>(
                        "object_name" to "message",
                        "message" to message,
                    )
                    return FetchResult.success(lMap)
                }
                else -> {
                    return FetchResult.error("unknown error")
                }
            }
        } catch (exception: IOException) {
            return FetchResult.error(exception.localizedMessage ?: "unknown error")
        } catch (exception: Exception) {
            // Other exceptions, such as a JSONException from a body that is not JSON, end the same
            // way; a null localized message falls back to unknown error.
            return FetchResult.error(exception.localizedMessage ?: "unknown error")
        }
    }

    /**
     *
     * 新增 my follow
     *
     */
    fun follow(lan : String, userId : Int, userName : String): FetchResult {
        if (!TabMeManager.isLogin){
            return FetchResult.error("unknown error")
        }
        // Follow posts a different form: op 2, act bmk, the user id as p, the name as n, plus os
        // android.
        val lPostParams = mapOf(
            "lan" to lan,
            "op" to "2",
            "act" to "bmk",
            "p" to userId.toString(),
            "n" to userName,
            "m" to "1",
            "app" to "1",
            "os" to "android"
        )
        var realUrl = TabMeManager.myCookie.myfollowUrl
        try {
            val call = postSyncHttpCall(realUrl, lPostParams)
            val response = call.execute()
            val responseText = response.body!!.string()
            response.close()
            val jsonData = JSONObject(responseText)
            val objName = jsonData.optString("object_name", "")
            var message = ""
            val helpUtils = HelpUtils
            message = helpUtils.formatMessage(jsonData.optString("message", "unknown error"))
            val warning = helpUtils.formatError(jsonData.optString("warning", "unknown error"))
            // The mapping matches collect() except that done becomes myfollow_done and note stays
            // note rather than message, so callers must check for note here.
            when (objName) {
                "done" -> {
                    val lMap = mapOf<String, String>(
                        "object_name" to "myfollow_done",
                    )
                    return FetchResult.success(lMap)
                }
                "ban" -> {
                    val lMap = mapOf<String, String>(
                        "object_name" to "warning",
                        "warning" to warning,
                    )
                    return FetchResult.success(lMap)
                }
                "note" -> {
                    val lMap = mapOf<String, String>(
                        "object_name" to "note",
                        "message" to message,
                    )
                    return FetchResult.success(lMap)
                }
                else -> {
                    return FetchResult.error("unknown error")
                }
            }
        } catch (exception: IOException) {
            return FetchResult.error(exception.localizedMessage ?: "unknown error")
        } catch (exception: Exception) {
            return FetchResult.error(exception.localizedMessage ?: "unknown error")
        }
    }

    /**
     *
     * 內容分享
     *
     */
    fun share(activity: AppCompatActivity, type : String, lan : String, itemServerId : Int?, itemId : Int, itemName : String) {
        // Each known type builds a plain-text link from lan and the ids, with itemName as the
        // subject; a type outside the five cases starts no activity.
        val lShareIntent = Intent(Intent.ACTION_SEND)
        when (type) {
            "news"   -> {
                // String concatenation writes a null itemServerId as the text null; sid 3 and id
                // 45 give sid=3&r=0&id=45 in the query.
                val lString = "https://news.corner-board.example/cgi-mod/newspage.cgi?lan=" + lan + "&sid=" + itemServerId + "&r=0&id=" + itemId
                lShareIntent.type = "text/plain"
                lShareIntent.putExtra(Intent.EXTRA_TEXT, lString)
                lShareIntent.putExtra(Intent.EXTRA_SUBJECT, itemName)
                activity.startActivity(lShareIntent)
            }
            "portal" -> {
                // Portal links use no server id; itemId is sent as uid and share=1 is appended.
                val lString = "https://pub.corner-board.example/cgi-mod/portal.cgi?lan=" + lan + "&uid=" + itemId + "&share=1"
                lShareIntent.type = "text/plain"
                lShareIntent.putExtra(Intent.EXTRA_TEXT, lString)
                lShareIntent.putExtra(Intent.EXTRA_SUBJECT, itemName)
                activity.startActivity(lShareIntent)
            }
            "post"   -> {
                val lString = "https://bbs.corner-board.example/cgi-mod/post.cgi?lan=" + lan + "&sid=" + itemServerId + "&r=0&id=" + itemId
                lShareIntent.type = "text/plain"
                lShareIntent.putExtra(Intent.EXTRA_TEXT, lString)
                lShareIntent.putExtra(Intent.EXTRA_SUBJECT, itemName)
                activity.startActivity(lShareIntent)
            }
            "video"  -> {
                val lString = "https://video.corner-board.example/cgi-mod/show.cgi?lan=" + lan + "&sid=" + itemServerId + "&r=0&id=" + itemId
                lShareIntent.type = "text/plain"
                lShareIntent.putExtra(Intent.EXTRA_TEXT, lString)
                lShareIntent.putExtra(Intent.EXTRA_SUBJECT, itemName)
                activity.startActivity(lShareIntent)
            }
            "topic"   -> {
                val lString = "https://bbs.corner-board.example/cgi-mod/topic.cgi?lan=" + lan + "&sid=" + itemServerId + "&r=0&id=" + itemId
                lShareIntent.type = "text/plain"
                lShareIntent.putExtra(Intent.EXTRA_TEXT, lString)
                lShareIntent.putExtra(Intent.EXTRA_SUBJECT, itemName)
                activity.startActivity(lShareIntent)
            }
        }
    }
}
