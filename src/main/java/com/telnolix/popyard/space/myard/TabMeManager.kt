/*
 * Manages the account session behind the "me" tab: it logs in against a remote CGI service, keeps
 * the logged-in state in process-wide fields, and drives registration and a four-step password
 * reset. Every network method runs its call synchronously with execute(), so callers must keep it
 * off the Android main thread, as autoLogin and getGeoCookies do with GlobalScope. Login is the
 * only path that sets isLogin. It posts the credentials, follows the returned url, and on an
 * accepted status decodes the myard cookie into uid, userName and the links in myCookie, then
 * persists the credentials. Registration and reset steps pass the server's mi/me session values
 * from one step's result map into the next call, and they report outcomes as maps keyed by
 * object_name.
 */
package com.telnolix.popyard.space.myard

import android.content.Context
import com.telnolix.popyard.space.MyApplication
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.postSyncHttpCall
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import java.io.IOException
import java.net.URLDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

/**
 * Singleton whose fields are plain vars, read and written by whichever thread runs a call,
 * including the GlobalScope coroutines launched here.
 */
object TabMeManager {
    const val TAG = "TabMeManager"

    /**
     * Set to true only by parseCookie after a successful login, and set back to false by logOut.
     */
    var isLogin:Boolean = false
    /**
     * User id taken from the decoded myard cookie; it stays 0 while logged out.
     */
    var uid:Int = 0
    var loginTask = ""
    /**
     * SharedPreferences file that holds the stored userName and password.
     */
    private const val preferenceName = "login"

    /**
     * Raw Set-Cookie value from the last login response, URL-decoded. It keeps its previous value
     * if a response carries no such header.
     */
    private var cookieData:String =""
    /**
     * Holds the links parsed from the myard cookie. logOut replaces it with a fresh instance, so
     * getPersonalizedURL and logOut read whatever the last parse stored.
     */
    var myCookie = MyCookie()
    /**
     * Overwritten by login with the typed name, then by parseCookie with the name the cookie
     * reports.
     */
    var userName:String = ""
    var password:String = ""

    private var isRequestingGeoCookie = false
    /**
     * Set to true just before the login request and cleared once its response body has been read.
     */
    private var isAutoLogin = false
    fun autoLogin(){
        // Reads the credentials that save() stored. A missing key falls back to an empty string,
        // so a first run never starts a login.
        val sp = MyApplication.context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        userName = sp.getString("userName","")?:""
        password = sp.getString("password","")?:""
        if(userName.isNotEmpty() && password.isNotEmpty()) {
            // login blocks on network I/O, so it runs in a coroutine and its FetchResult is
            // discarded. The outcome is only visible through isLogin and the other fields that
            // parseCookie sets.
            GlobalScope.launch {
                login(userName, password)
            }
        }
    }

    /**
     * Persists the in-memory userName and password. login calls this only after the server accepts
     * the session, so failed attempts are not stored.
     */
    fun save(){
        val sp = MyApplication.context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString("userName", userName)
        editor.putString("password", password)
        // apply() writes asynchronously, so a read right after may still see the old values in
        // memory only.
        editor.apply()
    }

    /**
     * Blanks the stored credentials so that autoLogin skips its request on the next start. It is
     * called only by logOut.
     */
    private fun reset(){
        val sp = MyApplication.context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString("userName", "")
        editor.putString("password", "")
        editor.apply()
    }

    /**
     * 访问此链接会设置cookies
     */
    fun getGeoCookies(){
        // Fire-and-forget: the request runs in a coroutine, and any result or error is discarded.
        GlobalScope.launch {
            getGeoCookiesImpl()
        }
    }
    private fun getGeoCookiesImpl(){
        // The flag is true while the request runs. It is cleared only when execute() returns, so a
        // thrown exception leaves it true.
        isRequestingGeoCookie = true
        try {
            val responseData: Response =
                getSyncHttpCall("https://my.appserver.example/cgi-mod/worker.cgi?op=hg&app=1&m=1")
                    .execute()
            // The body is never read, because only the side effects of the response matter here.
            // Closing it releases the connection.
            responseData.close()
            isRequestingGeoCookie = false
        }catch (e: java.lang.Exception){}
    }

    /**
     * Maps PopYardManager.language to a bundled page name. Only "cn" and "tw" have their own file;
     * any other value, such as "jp", yields privacy_en.html.
     */
    fun getCurrentPolicy(): String {
        if(PopYardManager.language =="cn"){
            return "privacy_cn.html"
        }else if(PopYardManager.language =="tw"){
            return "privacy_tw.html"
        }
        return "privacy_en.html"
    }

    /**
     * Uses the same language rule as getCurrentPolicy: "cn" gives terms_cn.html, "tw" gives
     * terms_tw.html, and anything else gives terms_en.html.
     */
    fun getCurrentTerms(): String {
        if(PopYardManager.language =="cn"){
            return "terms_cn.html"
        }else if(PopYardManager.language =="tw"){
            return "terms_tw.html"
        }
        return "terms_en.html"
    }

    /**
     * Returns an empty string when not logged in. Otherwise it appends the language to the shd
     * link from the cookie; with language "cn" the result is myshdUrl + "?lan=cn".
     */
    fun getPersonalizedURL():String{
        return if(isLogin)
            myCookie.myshdUrl + "?lan=" + PopYardManager.language
        else
            ""
    }
    /**
     * Two-stage login: it posts the credentials to check.cgi, then GETs the url from that reply.
     * Any exception, or a second-stage status other than WELLDONE or SUSPENDED, ends in the
     * localized network-failure error.
     */
    fun login(username: String, password: String): FetchResult {
        // The fields are updated before the request, so they hold the attempted credentials even
        // if login fails. save() later persists them only on success.
        this.userName = username
        this.password = password
        val lan = PopYardManager.language
        val formBody = mapOf("name" to username,
            "passwd" to password,
            "lan" to lan,
            "m" to "1",
            "app" to "1")
        val postBodyUrl = "https://my.appserver.example/cgi-mod/check.cgi"
        isAutoLogin = true
        try {
            val call: Call = postSyncHttpCall(postBodyUrl, formBody)
            val responseData: Response = call.execute()
            // The body must be read before close() on the next lines, because OkHttp cannot read a
            // closed body.
            val responseJson = responseData.body!!.string()
            isAutoLogin = false

            // Only one Set-Cookie value is kept. It is decoded here and parsed only after the
            // second stage succeeds.
            responseData.header("Set-Cookie")?.let { responseHtmlCookie ->
                cookieData = URLDecoder.decode(responseHtmlCookie, "UTF-8")
            }
            responseData.close()

            val responseCookieJson = JSONObject(responseJson)
            val jsonName = responseCookieJson.optString("object_name", "")
            var message = responseCookieJson.optString("message", "")

            // Normalizes the reply into one error text: "note" keeps its message unless the
            // message is empty; "ban" uses its warning; "redirect" maps to empty; anything else,
            // including a note without a message, becomes "unknown".
            if (!(jsonName == "note" && message.isNotEmpty())) {
                message = when (jsonName) {
                    "ban" -> {
                        responseCookieJson.optString("warning", "")
                    }
                    "redirect" -> {
                        ""
                    }
                    else -> {
                        "unknown"
                    }
                }
            }
            // An empty message is the signal to continue. This happens for "redirect", and also
            // for a "ban" whose warning is empty; both go on to the url step.
            if(message.isNotEmpty()){
                return FetchResult.error(message)
            }

            val url = responseCookieJson.optString("url", "")

            // The url from the check reply is fetched as is. If the key is absent it is an empty
            // string, and any resulting failure is caught below.
            val responseInfo: Response = getSyncHttpCall(url).execute()
            val infoData = responseInfo.body!!.string()
            responseInfo.close()
            val responseInfoJson = JSONObject(infoData)
            val status = responseInfoJson.optString("status", "")

            // Both statuses count as logged in. Parsing comes first so that isLogin and userName
            // are set before save() persists the credentials.
            if(status in listOf("WELLDONE","SUSPENDED")){
                parseCookie(cookieData)
                save()
                return FetchResult.success("")
            }
        } catch (e: IOException) {
        } catch (e: Exception) {
        }
        // Reached after any exception and after an unaccepted status, so all of these failures
        // show the same localized text.
        return FetchResult.error(i18n(R.string.network_failious))
    }

    /**
     * Clears the session locally before contacting the server, so the app is logged out even if
     * the request fails. The method returns success with the server's formatted message.
     */
    fun logOut(): FetchResult {
        val lan = PopYardManager.language
        // The logout link must be read from myCookie before it is replaced a few lines below;
        // afterwards mylogUrl would be the fresh instance's value.
        val url = "${myCookie.mylogUrl}?op=out&lan=$lan&r=0&t=md&m=1&app=1"
        isLogin = false
        uid = 0
        userName = ""
        myCookie = MyCookie()
        cookieData = ""
        // Only userName and the stored preferences are cleared; the password field in memory is
        // left as it was.
        reset()
        val message:String
        try {
            val call: Call = getSyncHttpCall(url)
            val responseData: Response = call.execute()
            val responseJson = responseData.body!!.string()

            responseData.close()
            val responseCookieJson = JSONObject(responseJson)
            val msg = responseCookieJson.optString("message", "")
            // Returns the server's message after HelpUtils.formatMessage. An absent message is
            // passed in as an empty string.
            message = HelpUtils.formatMessage(msg)
            return FetchResult.success(message)
        } catch (e: IOException) {
        } catch (e: Exception) {
        }
        return FetchResult.error(i18n(R.string.network_failious))
    }

    /**
     * 注册检查
     * 如果注册通过,返回{"object_name" to "captcha"
                            "me" to me,
                            "mi" to mi,
                            "lan" to lan,
                            "r" to r,
                            "op" to op,
                            "captcha" to "验证码图片的地址"}
     * 如果未通过
     * 返回
     *   1) { "object_name" to "note",
    "message" to message}
    2) { "object_name" to "check_failed",
    "error" to error}
    3) { "object_name" to "warning",
    "warning" to warning}
     */
    fun registerCheck(username:String, email:String,password1:String, password2:String): FetchResult {
        // Only failures become FetchResult.error. Every parsed reply, including rejections, is
        // returned as success with a map that the caller inspects by object_name.
        val unknown = "unknown error"
        val lan = PopYardManager.language
        val url = "https://my.appserver.example/cgi-mod/register_check.cgi"
        val formBody = mapOf("lan" to lan,
            "name" to username,
            "email" to email,
            "passwd1" to password1,
            "passwd2" to password2,
            "m" to "1",
            "app" to "1")
        try {
            val call: Call = postSyncHttpCall(url, formBody)
            val responseData: Response = call.execute()
            val responseJson = responseData.body!!.string()

            responseData.close()
            val checkResponseJson = JSONObject(responseJson)

            val result = parseRegisterCheck(checkResponseJson)
            return FetchResult.success(result)
        } catch (e: IOException) {
            // Falls back to the fixed text when the exception has no localized message.
            return FetchResult.error(e.localizedMessage ?: unknown)
        } catch (e: Exception) {
            return FetchResult.error(e.localizedMessage ?: unknown)
        }
    }

    /**
     * Maps the server's object_name, which is case-sensitive ("Captcha", "CheckFailed"), to the
     * lowercase keys in the doc comment above. Any unrecognized name becomes a note reading
     * "unknown error".
     */
    private fun parseRegisterCheck(checkResponseJson: JSONObject): Map<String,String> {
        val jsonName = checkResponseJson.optString("object_name", "")
        when (jsonName) {
            "Captcha" -> {
                // The server's session and session_id become me and mi; registerCaptcha expects
                // them back under those names.
                val me = checkResponseJson.optString("session", "")
                val mi = checkResponseJson.optString("session_id", "")
                // r is read as an int, with 0 when absent, and turned back into a string so that
                // all map values are strings.
                val r = checkResponseJson.optInt("r", 0)
                val lan = checkResponseJson.optString("lan", "")
                val op = checkResponseJson.optString("op", "")
                val captchaImageUrl = checkResponseJson.optString("img", "")
                return mapOf("object_name" to "captcha",
                    "me" to me,
                    "mi" to mi,
                    "lan" to lan,
                    "r" to r.toString(),
                    "op" to op,
                    "captcha" to captchaImageUrl)
            }
            "ban" -> {
                // "ban" and "pop" both become a "warning" object. A missing ban warning gives an
                // empty string, while a missing pop warning gives "unknown error".
                val warning = checkResponseJson.optString("warning", "")
                return mapOf("object_name" to "warning",
                    "warning" to warning)
            }
            "pop" -> {
                val warning = checkResponseJson.optString("warning", "unknown error")
                return mapOf("object_name" to "warning",
                    "warning" to warning)
            }
            "note" -> {
                val message = checkResponseJson.optString("message", "unknown error")
                return mapOf("object_name" to "note",
                    "message" to message)
            }
            "CheckFailed" -> {
                // Builds a numbered list of the failed checks, numbering only those present. For
                // example, if name and password fail but email passes, the result is "1. <name
                // error> \n2. <password error>". Only the password line has no trailing newline.
                var count = 1
                var error = ""

                val chkName = checkResponseJson.optString("check_name", "")
                if(chkName!=""){
                    error += "$count. ${HelpUtils.formatError(chkName)} \n"
                    count += 1
                }

                val chkEmail = checkResponseJson.optString("check_email", "")
                if(chkEmail!=""){
                    error += "$count. ${HelpUtils.formatError(chkEmail)} \n"
                    count += 1
                }

                val chkPasswd = checkResponseJson.optString("check_passwd", "")
                if(chkPasswd!=""){
                    error += "$count. ${HelpUtils.formatError(chkPasswd)}"
                }

                return mapOf("object_name" to "check_failed",
                    "error" to error)
            }
            else -> {
                val message = "unknown error"
                return mapOf("object_name" to "note",
                    "message" to message)
            }
        }
    }

    /**
     * 注册验证码检查
     * 成功返回{ "object_name" to "captcha_done",
    "notification" to notification}
     * 成功返回{ "object_name" to "message",
    "message" to message}
     * 失败返回{ "object_name" to "captcha_failed",
    "error" to error,
    "mi" to mi,
    "me" to me,
    "captcha" to captchaImageUrl,
    "op" to op}
     */
    fun registerCaptcha(mi:String, me:String,code:String):FetchResult{
        // Second registration step. It sends the user's captcha answer with the mi/me pair from
        // registerCheck, and it returns a fresh mi/me pair and image when the answer is rejected.
        val lan = PopYardManager.language
        val formBody = mapOf("lan" to lan,
            "mi" to mi,
            "me" to me,
            "code" to code,
            "m" to "1",
            "app" to "1")
        val postBodyUrl = "https://my.appserver.example/cgi-mod/register_captcha.cgi"
        return try {
            val call: Call = postSyncHttpCall(postBodyUrl, formBody)
            val responseData: Response = call.execute()
            val responseJson = responseData.body!!.string()
            // The body string was already read, so the JSON is parsed before close() without any
            // loss.
            val responseCaptcha = JSONObject(responseJson)
            responseData.close()
            val jsonName = responseCaptcha.optString("object_name", "")
            val note = responseCaptcha.optString("note", "")
            // Formatted for every branch, although only "captcha_done" uses it.
            val noteFormat = HelpUtils.formatMessage(note)
            when (jsonName) {
                "captcha" -> {
                    // done=0 means the code was rejected and a new captcha was issued; done=1
                    // means registration finished. Any other value, such as 2, is reported as an
                    // error.
                    val done = responseCaptcha.optInt("done", 0)
                    if (done == 0) {
                        // With no explicit default, optString returns an empty string when
                        // session_id is absent.
                        val miID = responseCaptcha.optString("session_id")
                        val me_ = responseCaptcha.optString("session", "")
                        val captchaImageUrl = responseCaptcha.optString("img", "")
                        val opName = responseCaptcha.optString("op", "")
                        val errorStr = responseCaptcha.optString("error", "")
                        val map = mapOf("object_name" to "captcha_failed",
                            "error" to errorStr,
                            "mi" to miID,
                            "me" to me_,
                            "captcha" to captchaImageUrl,
                            "op" to opName)

                        FetchResult.success(map)
                    } else if (done == 1) {
                        val map = mapOf("object_name" to "captcha_done",
                            "notification" to noteFormat)
                        FetchResult.success(map)
                    } else {
                        FetchResult.error("unknown error")
                    }
                }
                "note" -> {
                    val message = responseCaptcha.optString("message", "")
                    val map = mapOf("object_name" to "message",
                        "message" to message)
                    FetchResult.success(map)
                }
                "ban" -> {
                    val warning = responseCaptcha.optString("warning", "")
                    val map = mapOf("object_name" to "warning",
                        "warning" to warning)
                    FetchResult.success(map)
                }
                "pop" -> {
                    // "pop" is reported exactly like "ban", so callers cannot tell the two apart.
                    val warning = responseCaptcha.optString("warning", "")
                    val map = mapOf("object_name" to "warning",
                        "warning" to warning)
                    FetchResult.success(map)
                }
                else -> {
                    FetchResult.error("unknown error")
                }
            }
        } catch (e: IOException) {
            // Unlike login, exceptions here return their own message rather than the localized
            // network-failure text.
            FetchResult.error(e.localizedMessage ?: "unknown error")

        } catch (e: Exception) {
            FetchResult.error(e.localizedMessage ?: "unknown error")
        }
    }

    /**
     * 第一步
     * op=request
     * 成功返回{"object_name" to "captcha",
    "me" to me,
    "mi" to mi,
    "lan" to lan,
    "captcha" to urlCode}
     * 失败返回{"object_name" to "warning",
    "warning" to warning}
    {"object_name" to "message",
    "message" to message}
     */
    fun resetPasswordRequest():FetchResult {
        // Starts the reset flow with a GET. A successful start yields the mi/me pair and captcha
        // address that resetPasswordCaptcha needs.
        val lan = PopYardManager.language
        val url = "https://my.appserver.example/cgi-mod/password.cgi?lan=$lan&op=request&m=1&app=1"

        try {
            val call: Call = getSyncHttpCall(url)
            val responseData: Response = call.execute()
            val responseJson = responseData.body!!.string()
            responseData.close()
            val responseReq = JSONObject(responseJson)
            val jsonName = responseReq.optString("object_name", "")
            // message and warning are read up front and used by the note, ban and pop branches. A
            // missing value becomes an empty string.
            val message = responseReq.optString("message", "")
            val warning = responseReq.optString("warning", "")
            when(jsonName){
                "passwd_reset_captcha"->{
                    val me = responseReq.optString("me", "")
                    val mi = responseReq.optString("mi", "")
                    val urlCode = responseReq.optString("url_code", "")
                    // The lan in the result is the app's current language, not a value taken from
                    // the reply.
                    val map = mapOf("object_name" to "captcha",
                        "me" to me,
                        "mi" to mi,
                        "lan" to lan,
                        "captcha" to urlCode)
                    return FetchResult.success(map)
                }
                "ban"->{
                    return FetchResult.success(mapOf("object_name" to "warning",
                        "warning" to warning))
                }
                "pop"->{
                    return FetchResult.success(mapOf("object_name" to "warning",
                        "warning" to warning))
                }
                "note"->{
                    return FetchResult.success(mapOf("object_name" to "message",
                        "message" to message))
                }
                else->
                    return FetchResult.error("unknown error")
            }
        } catch (e: IOException) {
        } catch (e: Exception) {
        }
        return FetchResult.error(i18n(R.string.network_failious))
    }

    /**
     *
     * 第二步
     * op=captcha
     * 成功返回{"object_name" to "redo",
    "mi" to mi,
    "me" to me,
    "notification" to notification}
    {"object_name" to "done",
    "mi" to mi,
    "me" to me}
     * 失败返回{"object_name" to "warning",
    "warning" to warning}
    {"object_name" to "error",
    "error" to error}
    {"object_name" to "message",
     * "message" to message}
     */
    fun resetPasswordCaptcha(name:String, mi:String, me:String, code:String):FetchResult {
        // Posts the captcha answer for the reset flow. ban, pop and note replies return at once;
        // only "passwd_reset_request" continues to the flag checks after the when.
        val lan = PopYardManager.language
        val urlAPI = "https://my.appserver.example/cgi-mod/password.cgi"
        val formBody = mapOf("lan" to lan,
            "name" to name,
            "op" to "captcha",
            "mi" to mi,
            "me" to me,
            "code" to code,
            "m" to "1",
            "app" to "1")
        try {
            val call: Call = postSyncHttpCall(urlAPI, formBody)
            val responseData: Response = call.execute()
            val responseJson = responseData.body!!.string()
            responseData.close()
            val responseCaptcha = JSONObject(responseJson)

            val jsonName = responseCaptcha.optString("object_name", "")
            val retMI = responseCaptcha.optString("mi", "")
            val retME = responseCaptcha.optString("me", "")
            when(jsonName){
                "ban"->{
                    // The same fixed fallback string is used whenever the server omits the text;
                    // it is then run through formatMessage.
                    val warning = HelpUtils.formatMessage(responseCaptcha.optString("warning", "\uD83D\uDE0A"))
                    return FetchResult.success(mapOf("object_name" to "warning",
                        "warning" to warning))
                }
                "pop"->{
                    val warning = HelpUtils.formatMessage(responseCaptcha.optString("warning", "\uD83D\uDE0A"))
                    return FetchResult.success(mapOf("object_name" to "warning",
                        "warning" to warning))
                }
                "note"->{
                    val message = HelpUtils.formatMessage(responseCaptcha.optString("message", "\uD83D\uDE0A"))
                    return FetchResult.success(mapOf("object_name" to "message",
                        "message" to message))
                }
                "passwd_reset_request"->{

                }
                else->{
                    return FetchResult.error("unknown error")
                }
            }

            // optInt without a default yields 0 when the key is absent, so a missing flag counts
            // as not done.
            val done1 = responseCaptcha.optInt("done_captcha")
            val done2 = responseCaptcha.optInt("done_sign_up")
            val action = responseCaptcha.optString("action", "")

            // Checked in priority order: done_sign_up=1 wins, then action "redo", then
            // done_captcha=1. A reply with done_captcha=1 and action "redo" therefore gives
            // "redo".
            if(done2 == 1) {
                // "done" carries the mi/me returned by the server, which resetPasswordUpdate then
                // uses.
                return FetchResult.success(mapOf("object_name" to "done",
                    "mi" to retMI,
                    "me" to retME))
            }
            else if(action == "redo") {
                val warning = responseCaptcha.optString("warning", "")
                val noteFormat = HelpUtils.formatMessage(warning)
                // "redo" sends back the caller's own mi and me, not the reply's values, so the
                // same session is retried.
                return FetchResult.success(mapOf("object_name" to "redo",
                    "mi" to mi,
                    "me" to me,
                    "notification" to noteFormat))
            }
            else if (done1 == 1){
                val warning = responseCaptcha.optString("warning", "unknown error")
                val noteFormat = HelpUtils.formatMessage(warning)
                // A solved captcha without sign-up completion is reported as an "error" object,
                // with the formatted warning or "unknown error".
                return FetchResult.success(mapOf("object_name" to "error",
                    "error" to noteFormat))
            }
            return FetchResult.error("unknown error")
        } catch (e: IOException) {
            return FetchResult.error(e.localizedMessage ?: "unknown error")

        } catch (e: Exception) {
            return FetchResult.error(e.localizedMessage ?: "unknown error")
        }
    }

    /**
     * 第三步
     * op=update
     * 成功返回
     * {"object_name" to "done",
    "mi" to mi,
    "me" to me,
    "eml" to email}
     * {"object_name" to "redo",
    "mi" to mi,
    "me" to me,
    "notification" to noteFormat}
    {"object_name" to "message",
    "message" to message}
     * 失败返回{"object_name" to "warning",
    "warning" to warning}
     */
    fun resetPasswordUpdate(mi:String, me:String,passwd1:String, passwd2:String):FetchResult{
        // Third step: it submits the new password twice with the session from
        // resetPasswordCaptcha. On success it returns the new mi/me and the address the
        // verification code was sent to.
        val lan = PopYardManager.language
        val postBodyUrl = "https://my.appserver.example/cgi-mod/password.cgi"
        val formBody = mapOf("origin" to "myaccount",
            "lan" to lan,
            "op" to "update",
            "mi" to mi,
            "me" to me,
            "passwd1" to passwd1,
            "passwd2" to passwd2,
            "m" to "1",
            "app" to "1")
        return try {
            val call: Call = postSyncHttpCall(postBodyUrl, formBody)
            val responseData: Response = call.execute()
            val responseJson = responseData.body!!.string()
            responseData.close()
            val updateResponseJson = JSONObject(responseJson)
            val jsonName = updateResponseJson.optString("object_name", "")
            when (jsonName) {
                "passwd_reset_verification_challenge" -> {
                    val retMI = updateResponseJson.optString("mi", "")
                    val retME = updateResponseJson.optString("me", "")
                    val mail = updateResponseJson.optString("email", "")
                    // The email is put under the key "eml" rather than "email"; callers must read
                    // it by that name.
                    val map = mapOf("object_name" to "done",
                        "mi" to retMI,
                        "me" to retME,
                        "eml" to mail)
                    FetchResult.success(map)
                }
                "redo" -> {
                    val warning = updateResponseJson.optString("warning", "")
                    val noteFormat = HelpUtils.formatMessage(warning)
                    // As in resetPasswordCaptcha, "redo" returns the caller's mi/me so the update
                    // can be retried within the same session.
                    val map =  mapOf("object_name" to "redo",
                        "mi" to mi,
                        "me" to me,
                        "notification" to noteFormat)
                    FetchResult.success(map)
                }
                "note" -> {
                    val message = updateResponseJson.optString("message", "\uD83D\uDE0A")
                    val noteFormat = HelpUtils.formatMessage(message)
                    val map =  mapOf("object_name" to "message",
                        "message" to noteFormat)
                    FetchResult.success(map)
                }
                "ban" -> {
                    val warning = updateResponseJson.optString("warning", "\uD83D\uDE0A")
                    val noteFormat = HelpUtils.formatMessage(warning)
                    val map =  mapOf("object_name" to "warning",
                        "warning" to noteFormat)
                    FetchResult.success(map)
                }
                "pop" -> {
                    val warning = updateResponseJson.optString("warning", "\uD83D\uDE0A")
                    val noteFormat = HelpUtils.formatMessage(warning)
                    val map =  mapOf("object_name" to "warning",
                        "warning" to noteFormat)
                    FetchResult.success(map)
                }
                else -> {
                    FetchResult.error("unknown error")
                }
            }
        } catch (e: IOException) {
            FetchResult.error(e.localizedMessage ?: "unknown error")
        } catch (e: Exception) {
            FetchResult.error(e.localizedMessage ?: "unknown error")
        }
    }

    /**
     * 第四步
     * op=verify
     * 成功返回{"object_name" to "done",
    "notification" to notification}
     * {"object_name" to "redo",
    "mi" to mi,
    "me" to me,
    "warning" to noteFormat}
     * 失败返回{"object_name" to "message",
    "message" to noteFormat}
    {"object_name" to "warning",
     * "warning" to noteFormat}
     */
    fun resetPasswordVerify(mi:String, me:String, code:String):FetchResult{
        // Final step: it posts the emailed verification code. Only
        // "passwd_reset_verification_done" with done=1 completes the reset.
        val lan = PopYardManager.language
        val postBodyUrl = "https://my.appserver.example/cgi-mod/password.cgi"
        val formBody = mapOf("origin" to "myaccount",
            "lan" to lan,
            "op" to "verify",
            "mi" to mi,
            "me" to me,
            "code" to code,
            "m" to "1",
            "app" to "1")
        try {
            val call: Call = postSyncHttpCall(postBodyUrl, formBody)
            val responseData: Response = call.execute()
            val responseJson = responseData.body!!.string()
            responseData.close()
            val responseResetPasswd = JSONObject(responseJson)
            val jsonName = responseResetPasswd.optString("object_name", "")
            return when (jsonName) {
                "passwd_reset_verification_done" -> {
                    // The inner return ends the method directly. Any done value other than 1,
                    // including a missing one (0), becomes "redo".
                    return if (responseResetPasswd.optInt("done", 0) == 1) {
                        // When msg is absent, the notification falls back to the fixed English
                        // sentence.
                        val notification = responseResetPasswd.optString("msg", "You are done.")
                        val map =  mapOf("object_name" to "done",
                            "notification" to notification)
                        FetchResult.success(map)
                    } else {
                        val reason = responseResetPasswd.optString("msg", "")
                        val noteFormat = HelpUtils.formatMessage(reason)

                        val map =  mapOf("object_name" to "redo",
                            "mi" to mi,
                            "me" to me,
                            "warning" to noteFormat)
                        FetchResult.success(map)
                    }
                }
                "note" -> {
                    val message = responseResetPasswd.optString("message", "\uD83D\uDE0A")
                    val noteFormat = HelpUtils.formatMessage(message)
                    val map =  mapOf("object_name" to "message",
                        "message" to noteFormat)
                    FetchResult.success(map)
                }
                "ban" -> {
                    val warning = responseResetPasswd.optString("warning", "\uD83D\uDE0A")
                    val noteFormat = HelpUtils.formatMessage(warning)
                    val map =  mapOf("object_name" to "warning",
                        "warning" to noteFormat)
                    FetchResult.success(map)
                }
                "pop" -> {
                    val warning = responseResetPasswd.optString("warning", "\uD83D\uDE0A")
                    val noteFormat = HelpUtils.formatMessage(warning)
                    val map =  mapOf("object_name" to "warning",
                        "warning" to noteFormat)
                    FetchResult.success(map)
                }
                else -> {
                    // Unrecognized reply types give a fixed error; exceptions below report their
                    // own message instead.
                    FetchResult.error("unknown error")
                }
            }
        } catch (e: IOException) {
            return FetchResult.error(e.localizedMessage ?: "unknown error")
        } catch (e: Exception) {
            return FetchResult.error(e.localizedMessage ?: "unknown error")
        }
    }

    // 十六进制字符串解码为字节
    private fun hexToBytes(hexIn:String):ByteArray{
        // Expects an even-length hex string. location stays 0, so each pass takes the first two
        // characters and drops them from hex. For example, "4142" gives the bytes 0x41 and 0x42.
        var hex = hexIn
        var location = 0

        val list = arrayListOf<Byte>()
        while (hex.isNotEmpty()){
            val temp = hex.substring(location, location + 2)
            hex = hex.substring(location + 2)
            // toInt(16) followed by toByte() keeps the low 8 bits, so a pair such as "ff" becomes
            // -1 as a signed Byte.
            list.add(temp.toInt(16).toByte())
        }
        return list.toByteArray()
    }

    // 从 myard cookie 中解析登录信息和各个链接
    private fun parseCookie(cookie:String){
        // Only the segment that starts with "myard=" is used. Its value is a "|"-separated list
        // with the encoded login data first, followed by six links.
        val cookiePrefix = "myard="

        // If no segment matches, this is an empty string, which splits into a single element and
        // is rejected by the size check below.
        val firstCookie = cookie.split(";").firstOrNull{it.startsWith(cookiePrefix)}?:""
        val myard = firstCookie.split("|")

        // Fewer than seven fields leaves every field untouched, so isLogin stays false; login
        // still saves the credentials and reports success.
        if(myard.size<7){
            return
        }

        val hd = myard[0]
        val log = myard[1]
        val nt = myard[2]
        val col = myard[3]
        val port = myard[4]
        val shd = myard[5]
        val fl = myard[6]

        // The first field keeps the "myard=" prefix after splitting, so the prefix is stripped
        // before hex decoding.
        val decode =  hexToBytes(hd.substringAfter(cookiePrefix))
        val decodeStr = String(decode, Charsets.UTF_8)
        val decodeList = decodeStr.split("|")
        // The decoded text is itself "|"-separated. Indexes 1, 2 and 7 hold the user name, id and
        // expiry, so it needs at least eight fields. A shorter list or a non-numeric id throws out
        // to login's catch, which returns the network-failure error.
        val user = decodeList[1]
        val id = decodeList[2].toInt()
        val expires = decodeList[7].toInt()

        // The state is assigned only after every parse step has succeeded, so a failure part-way
        // leaves the earlier session values unchanged.
        isLogin = true
        userName = user
        uid = id
        // The link fields map in cookie order: log, nt, col, port, shd and fl become mylogUrl,
        // mynoteUrl, mycollectUrl, myportUrl, myshdUrl and myfollowUrl. logOut and
        // getPersonalizedURL read from these.
        myCookie.myfollowUrl = fl
        myCookie.mycollectUrl = col
        myCookie.mylogUrl = log
        myCookie.myshdUrl = shd
        myCookie.myportUrl = port
        myCookie.mynoteUrl = nt
        myCookie.expires = expires
    }
}
