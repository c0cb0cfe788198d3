/*
 * Holds one user's portal settings, fills them from a server JSON object and sends changes back to
 * the server. parseJSON loads the config_* keys into the mutable fields, while doCopy and equals
 * let a caller keep an edited copy and compare it with the stored one. update posts the fields of
 * another instance as form parameters and turns the server's object_name into a FetchResult, and
 * uploadPortalAvatar posts JPEG bytes with this instance's id. Both network methods read their URL
 * from TabMeManager.myCookie.myportUrl and wait for the response before returning.
 */
package com.telnolix.popyard.space.myard.portal

import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.getOkHttpClient
import com.telnolix.popyard.space.common.postSyncHttpCall
import com.telnolix.popyard.space.model.FetchResult
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager

import java.io.IOException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class MyPortalSetting {

    /**
     * Each default equals the fallback parseJSON uses for a missing key, so a new instance equals
     * one parsed from an empty JSON object.
     */
    var id: String = "0"
    var avatarBit: Int = 0
    var avatarURL: String = ""
    var slogan: String = "slogan"
    var backgroundColor: String = "0"
    var filterDays: String = "3"
    var filterLan: String = "cn"
    var filterReg: String = "0"
    var filterRoot: String = "0"


    /**
     * Missing keys reset a field to its default rather than keeping its current value. optString
     * coerces non-string values, so config_filter_days: 7 becomes "7".
     */
    fun parseJSON(jsonData: JSONObject) {
        id = jsonData.optString("config_id", "0")
        avatarBit = jsonData.optInt("config_avatar", 0)
        avatarURL = jsonData.optString("config_avatar_url", "")
        backgroundColor = jsonData.optString("config_bgcolor", "0")
        filterDays = jsonData.optString("config_filter_days", "3")
        filterLan = jsonData.optString("config_filter_lan", "cn")
        filterReg = jsonData.optString("config_filter_reg", "0")
        filterRoot = jsonData.optString("config_filter_root", "0")
        slogan = jsonData.optString("config_slogan", "slogan")
    }

    fun uploadPortalAvatar(byteArray:ByteArray): FetchResult {
        var result: FetchResult
        val fetchURL = TabMeManager.myCookie.myportUrl

        val lan = PopYardManager.language
        // Offset 0 and byteCount byteArray.size send the whole array, always labelled image/jpeg
        // whatever the bytes hold.
        val fileRequestBody = byteArray.toRequestBody("image/jpeg".toMediaType(), 0, byteArray.size)

        // Unlike update, the language comes from PopYardManager.language rather than from a
        // setting, and the file part is always named avatar.jpg.
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("origin", "myard")
            .addFormDataPart("op", "upload_avatar")
            .addFormDataPart("avatar_lan", lan)
            .addFormDataPart("m", "1")
            .addFormDataPart("app", "1")
            .addFormDataPart("id", id)
            .addFormDataPart("avatar_img", "avatar.jpg", fileRequestBody)
            .build()

        val request = Request.Builder()
            .url(fetchURL)
            .post(requestBody)
            .build()

        try {
            val response = getOkHttpClient().newCall(request).execute()
            // A null body throws NullPointerException and a body that is not a JSON object throws
            // JSONException, and the Exception branch below turns either into an error result.
            val jsonData = JSONObject(response.body!!.string())
            response.close()

            val objectName = jsonData.optString("object_name", "")
            val msg =  jsonData.optString("message", "")
            val uploadAvatarURL = jsonData.optString("url_avatar", "")

            // Any parsed JSON gives a success result, even one reporting a failure, and absent
            // keys become empty strings, so callers must check object_name and avatarURL
            // themselves.
            result = FetchResult.success(hashMapOf(
                "object_name" to objectName,
                "avatarURL" to uploadAvatarURL,
                "message" to msg,

            ))

        } catch (e: IOException) {
            // Both catch branches build the same error, using "unknown error" when the exception
            // has no message.
            result = FetchResult.error(e.localizedMessage ?: "unknown error")
        } catch (e: Exception) {
            result = FetchResult.error(e.localizedMessage ?: "unknown error")
        }
        return result
    }

    /**
     * Copies all nine fields, including avatarBit and avatarURL, which update never sends.
     */
    fun doCopy(other: MyPortalSetting) {
        id = other.id
        avatarBit = other.avatarBit
        avatarURL = other.avatarURL
        backgroundColor = other.backgroundColor
        filterDays = other.filterDays
        filterLan = other.filterLan
        filterReg = other.filterReg
        filterRoot = other.filterRoot
        slogan = other.slogan
    }

    /**
     * All nine fields are compared, so settings that differ only in avatarBit are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (null == other) return false
        if (other !is MyPortalSetting) return false

        return this.id == other.id &&
            this.avatarBit == other.avatarBit &&
            this.avatarURL == other.avatarURL &&
            this.backgroundColor == other.backgroundColor &&
            this.filterDays == other.filterDays &&
            this.filterLan == other.filterLan &&
            this.filterReg == other.filterReg &&
            this.filterRoot == other.filterRoot &&
            this.slogan == other.slogan



    }

    /**
     * avatarBit is left out, which still keeps equal objects at equal hash codes. Because every
     * field is mutable, an instance changed while stored in a hash set or used as a map key can no
     * longer be found.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + avatarURL.hashCode()
        result = 31 * result + slogan.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + filterDays.hashCode()
        result = 31 * result + filterLan.hashCode()
        result = 31 * result + filterReg.hashCode()
        result = 31 * result + filterRoot.hashCode()
        return result
    }

    /**
     * Sends the fields of newSetting, not of this instance, and leaves this object unchanged; the
     * caller applies the new values itself, for example with doCopy.
     */
    fun update(newSetting:MyPortalSetting): FetchResult {
        var result: FetchResult
        val fetchURL = TabMeManager.myCookie.myportUrl

        // Only slogan, colour and the four filters are sent with the id; avatarBit and avatarURL
        // are not included.
        val parms = mapOf(
            "origin" to "myard",
            "op" to "update_settings",
            "id" to newSetting.id,
            "slogan" to newSetting.slogan,
            "bgcolor" to newSetting.backgroundColor,
            "freg" to newSetting.filterReg,
            "froot" to newSetting.filterRoot,
            "flan" to newSetting.filterLan,
            "fdays" to newSetting.filterDays,
            "m" to "1",
            "app" to "1"
        )

        try {
            val response = postSyncHttpCall(fetchURL, parms).execute()
            val messageString = response.body!!.string()
            response.close()

            val jsonData = JSONObject(messageString)

            val objectName = jsonData.optString("object_name", "")
            // Both texts are formatted for every response, although only the matching branch uses
            // one.
            val messageWarning = HelpUtils.formatMessage(jsonData.optString("warning", ""))
            val messageTip = HelpUtils.formatMessage(jsonData.optString("message", ""))

            // Server replies are renamed for callers. For example,
            // {"object_name":"ban","warning":"w"} gives success with object_name "warning" and the
            // formatted warning, exactly like "pop". Any other value, including a missing
            // object_name read as "", gives an error.
            when (objectName) {
                "mypost_config_done" -> {
                    result = FetchResult.success(
                        mapOf(
                            "object_name" to "update_done",
                        )
                    )
                }
                "note" -> {
                    result = FetchResult.success(
                        mapOf(
                            "object_name" to "message",
                            "message" to messageTip,
                        )
                    )
                }
                "pop" -> {
                    result = FetchResult.success(
                        mapOf(
                            "object_name" to "warning",
                            "warning" to messageWarning
                        )
                    )
                }

                "ban" -> {
                    result = FetchResult.success(
                        mapOf(
                            "object_name" to "warning",
                            "warning" to messageWarning
                        )
                    )
                }
                else -> {
                    result = FetchResult.error("unknown error")
                }
            }
        } catch (e: IOException) {
            result = FetchResult.error(e.localizedMessage ?: "unknown error")
        } catch (e: Exception) {
            result = FetchResult.error(e.localizedMessage ?: "unknown error")
        }

        return result
    }

    companion object {
        /**
         * TAG holds the fixed text "MyPortal" and is shared by all instances.
         */
        val TAG = "MyPortal"
    }
}
