/*
 * Holds the signed-in user's account details and usage stats as process-wide fields, and runs the
 * two-step email-change and password-change exchanges against the account worker endpoint. The two
 * fetch methods send a GET request, then hand the parsed JSON to a private parser that overwrites
 * the fields and returns the server's formatted message. Each change flow has two calls: step 1
 * posts the new value and returns a map holding the server's "me" token, and the caller passes
 * that token as the session to step 2 with the verification code. Every call runs `execute()` on
 * the calling thread and turns any thrown exception into a `FetchResult.error`.
 */
package com.telnolix.popyard.space.myard.profile

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.postSyncHttpCall
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager

import java.io.IOException

import org.json.JSONObject

/**
 * The public fields start as empty strings and keep the values from the last parse until the next
 * fetch overwrites them.
 */
object MyProfileData {
    const val TAG = "MyProfileData"
    var username = ""
    var email = ""
    private var loginCount = ""
    var dateJoin = ""
    var timeJoin = ""
    var dateLast = ""
    var timeLast = ""
    var space = ""
    var noteNumber = ""
    var postNumber = ""

    /**
     * On success the payload is an empty string and the data is only in the fields. A non-empty
     * server message makes the result an error even though the HTTP exchange worked.
     */
    fun fetchAccountInfo(): FetchResult {
        val lan = PopYardManager.language
        val url = "https://my.app-host.example/cgi-mod/worker.cgi?lan=" + lan + "&m=1&app=1"
        try {
            val response = getSyncHttpCall(url).execute()
            // A missing body makes `!!` throw a NullPointerException, which the generic catch
            // below turns into the network-failure message.
            val responseBody = response.body!!
            val json = responseBody.string()
            response.close()
            // Malformed JSON throws a JSONException here, and it ends in the same generic catch.
            val jsonObj = JSONObject(json)
            val message = parseAccountInfoJSON(jsonObj)

            return if (message.isNotEmpty()) {
                FetchResult.error(message)
            } else {
                FetchResult.success("")
            }
        } catch (e: IOException) {
            return FetchResult.error(i18n(R.string.network_failious))
        } catch (e: Exception) {
            // Parse errors and other runtime failures get the same localized network-failure text
            // as I/O errors, so callers cannot tell them apart.
            return FetchResult.error(i18n(R.string.network_failious))
        }

    }

    /**
     * The base URL comes from `TabMeManager.myCookie.mylogUrl`, so it must be set before this is
     * called.
     */
    fun fetchStatsInfo(): FetchResult {
        val lan = PopYardManager.language

        val statURL = TabMeManager.myCookie.mylogUrl

        val url = "$statURL?lan=$lan&op=ls&m=1&app=1"

        try {
            val response = getSyncHttpCall(url).execute()
            val responseBody = response.body!!
            val json = responseBody.string()
            response.close()
            val jsonObj = JSONObject(json)
            val message = parseStatsInfoJSON(jsonObj)
            return if (message.isNotEmpty()) {
                FetchResult.error(message)
            } else {
                FetchResult.success("")
            }
        } catch (e: IOException) {
            return FetchResult.error(i18n(R.string.network_failious))
        } catch (e: Exception) {
            return FetchResult.error(i18n(R.string.network_failious))
        }

    }

    /**
     * Every field is reassigned, and a missing key becomes "", so no value from an earlier account
     * survives a parse. The return value is `HelpUtils.formatMessage` applied to the "message"
     * key, and the caller treats a non-empty result as an error.
     */
    private fun parseAccountInfoJSON(json: JSONObject): String {
        username = json.optString("name", "")
        email = json.optString("eml", "")
        dateJoin = json.optString("date_join", "")
        timeJoin = json.optString("time_join", "")
        dateLast = json.optString("date_last", "")
        timeLast = json.optString("time_last", "")
        loginCount = json.optString("login_num", "")
        val messages = json.optString("message", "")
        return HelpUtils.formatMessage(messages)
    }

    /**
     * The counts stay strings as the server sent them, and missing keys become "".
     */
    private fun parseStatsInfoJSON(json: JSONObject): String {
        space = json.optString("space", "")
        noteNumber = json.optString("note_num", "")
        postNumber = json.optString("post_num", "")
        val messages = json.optString("message", "")
        return HelpUtils.formatMessage(messages)
    }

    /**
     * Returns success whenever a JSON reply parses, even if it carries a message or warning, so
     * the caller must inspect the map. "eml" echoes the requested address back, and "me" is the
     * token to pass to `changeEmailStep2`.
     */
    fun changeEmailStep1(newEmail: String, passwd: String): FetchResult {
        val lan = PopYardManager.language

        val payload = mapOf(
            "origin" to "mobile",
            "lan" to lan,
            "r" to "0",
            "op" to "update",
            "task" to "email",
            "step" to "new",
            "new" to newEmail,
            "pass" to passwd,
            "m" to "1",
            "app" to "1",
            )
        val url = "https://my.app-host.example/cgi-mod/worker.cgi"
        try {
            val call = postSyncHttpCall(url, payload)
            val response = call.execute()
            val responseBody = response.body!!
            val json = responseBody.string()
            response.close()
            val jsonObj = JSONObject(json)
            val objName = jsonObj.optString("object_name", "")
            val warnings = HelpUtils.formatMessage(jsonObj.optString("warning", ""))
            val messages = HelpUtils.formatMessage(jsonObj.optString("message", ""))
            // "me" may arrive as a number or a string, and `toString()` keeps the map
            // String-to-String. For example, 4821 becomes "4821".
            val me = jsonObj.optIntOrString("me", 0)!!
            val resultData = mapOf(
                "object_name" to objName,
                "message" to messages,
                "warning" to warnings,
                "me" to me.toString(),
                "eml" to newEmail
            )
            return FetchResult.success(resultData)

        } catch (e: IOException) {
            // Exceptions without a localized message fall back to the literal "unknown error".
            val errorMsg = if (e.localizedMessage != null) {
                e.localizedMessage
            } else {
                "unknown error"
            }
            return FetchResult.error(errorMsg)
        } catch (e: Exception) {
            val errorMsg = if (e.localizedMessage != null) {
                e.localizedMessage
            } else {
                "unknown error"
            }
            return FetchResult.error(errorMsg)
        }
    }

    /**
     * Sends the step-1 token as "me" with "mi" fixed at "0", plus the user's verification code. A
     * reply without "done" yields "0" in the map.
     */
    fun changeEmailStep2(session: String, code: String): FetchResult {
        val lan = PopYardManager.language
        val payload = mapOf(
            "origin" to "mobile",
            "lan" to lan,
            "r" to "0",
            "op" to "update",
            "task" to "email",
            "step" to "verify",
            "mi" to "0",
            "me" to session,
            "code" to code,
            "m" to "1",
            "app" to "1",
        )
        val url = "https://my.app-host.example/cgi-mod/worker.cgi"
        try {
            val call = postSyncHttpCall(url, payload)
            val response = call.execute()
            val responseBody = response.body!!
            val json = responseBody.string()
            response.close()
            val jsonObj = JSONObject(json)
            val objName = jsonObj.optString("object_name", "")
            val done = jsonObj.optIntOrString("done", 0)!!
            val messages = HelpUtils.formatMessage(jsonObj.optString("message", ""))
            // The server may send its text under "message" or under "msg", so both are read and
            // formatted separately.
            val msg = HelpUtils.formatMessage(jsonObj.optString("msg", ""))
            val warnings = HelpUtils.formatMessage(jsonObj.optString("warning", ""))
            val resultData = mapOf(
                "object_name" to objName,
                "done" to done.toString(),
                "message" to messages,
                "msg" to msg,
                "warning" to warnings
            )
            return FetchResult.success(resultData)
        } catch (e: IOException) {
            val errorMsg = if (e.localizedMessage != null) {
                e.localizedMessage
            } else {
                "unknown error"
            }
            return FetchResult.error(errorMsg)
        } catch (e: Exception) {
            val errorMsg = if (e.localizedMessage != null) {
                e.localizedMessage
            } else {
                "unknown error"
            }
            return FetchResult.error(errorMsg)
        }
    }

    /**
     * Unlike the email flow, the language is passed in rather than read from `PopYardManager`, and
     * the origin is "myaccount".
     */
    fun changePasswordStep1(passwd1: String, passwd2: String,lan:String): FetchResult {
        val payload = mapOf(
            "origin" to "myaccount",
            "lan" to lan,
            "r" to "0",
            "op" to "update",
            "task" to "passwd",
            "step" to "new",
            "passwd1" to passwd1,
            "passwd2" to passwd2,
            "m" to "1",
            "app" to "1",

            )
        val url = "https://my.app-host.example/cgi-mod/worker.cgi"
        try {
            val call = postSyncHttpCall(url, payload)
            val response = call.execute()
            val responseBody = response.body!!
            val json = responseBody.string()
            response.close()
            val jsonObj = JSONObject(json)
            val objName = jsonObj.optString("object_name", "")
            // These values go into the map raw, without `HelpUtils.formatMessage`, unlike the
            // email flow.
            val messages = jsonObj.optString("message", "")
            val warnings = jsonObj.optString("warning", "")
            // `optString` turns a numeric "mi" or "me" into its text, so 7 becomes "7".
            val mi = jsonObj.optString("mi", "")
            val me = jsonObj.optString("me", "")
            val email = jsonObj.optString("email", "")
            val resultData = mapOf(
                "object_name" to objName,
                "message" to messages,
                "warning" to warnings,
                "mi" to mi,
                "me" to me,
                "email" to email,
            )
            return FetchResult.success(resultData)
        } catch (e: IOException) {
            val errorMsg = if (e.localizedMessage != null) {
                e.localizedMessage
            } else {
                "unknown error"
            }
            return FetchResult.error(errorMsg?:"unknown error")
        } catch (e: Exception) {
            val errorMsg = if (e.localizedMessage != null) {
                e.localizedMessage
            } else {
                "unknown error"
            }

            return FetchResult.error(errorMsg)
        }
    }
    /**
     * The `session` argument is the "me" value returned by `changePasswordStep1`, sent back with
     * "mi" fixed at "0".
     */
    fun changePasswordStep2(session: String,vcode:String,lan:String): FetchResult {
        val payload = mapOf(
            "origin" to "myaccount",
            "lan" to lan,
            "r" to "0",
            "op" to "update",
            "task" to "passwd",
            "step" to "verify",
            "mi" to "0",
            "me" to session,
            "code" to vcode,
            "m" to "1",
            "app" to "1",
            )
        val url = "https://my.app-host.example/cgi-mod/worker.cgi"
        try {
            val call = postSyncHttpCall(url, payload)
            val response = call.execute()
            val responseBody = response.body!!
            val json = responseBody.string()
            response.close()
            val jsonObj = JSONObject(json)
            val objName = jsonObj.optString("object_name", "")
            val messages = jsonObj.optString("message", "")
            val warnings = jsonObj.optString("warning", "")
            // `optInt` converts a numeric string such as "1" to 1, and a missing or non-numeric
            // value gives 0.
            val done = jsonObj.optInt("done", 0)
            val msg = jsonObj.optString("msg", "")
            val resultData = mapOf(
                "object_name" to objName,
                "message" to messages,
                "warning" to warnings,
                "done" to done.toString(),
                "msg" to msg,
            )
            return FetchResult.success(resultData)
        } catch (e: IOException) {
            val errorMsg = if (e.localizedMessage != null) {
                e.localizedMessage
            } else {
                "unknown error"
            }
            return FetchResult.error(errorMsg?:"unknown error")
        } catch (e: Exception) {
            val errorMsg = if (e.localizedMessage != null) {
                e.localizedMessage
            } else {
                "unknown error"
            }
            return FetchResult.error(errorMsg)
        }
    }
}
