/*
 * Loads one page of video details from a server and keeps the accumulated results on the instance.
 * fetch builds the query from lan, serverId, page and id, runs a blocking HTTP call and branches
 * on the body. A JSON object with object_name note or ban becomes a message or warning result. Any
 * other body is parsed as a JSON array whose entries are appended to videos. Callers read the
 * outcome from the returned FetchResult map and from mutable fields such as videos and plusURL.
 */
package com.telnolix.popyard.space.video

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.model.FetchResult
import org.json.JSONArray
import org.json.JSONObject

class VideoDetail(
    var lan: String,
    var id: Int,
    var serverId: Int,
    var url: String,
    var source: String,
    var title: String = "",
) {

    var descendant: Int = 0
    var plusURL: String = ""
    /**
     * page is sent as the p parameter, and fetch never changes it, so the caller must advance it
     * to request another page.
     */
    var page: Int = 1
    var hasMore = true
    var videos: MutableList<VideoDetailItem> = mutableListOf()
    var author: String = ""
    var date: String = ""
    var originUrl: String = ""
    var ifBelt = true
    var isFetching = true

    /**
     * Any exception from the call or the JSON parsing becomes the localized network error result.
     * An object body whose object_name is neither note nor ban reaches the final unknown error
     * return.
     */
    fun fetch(): FetchResult {
        val urlStr = "$url?lan=$lan&sid=$serverId&op=lnp&p=$page&rid=$id&m=1&app=1"
        isFetching = true
        try {
            val response = getSyncHttpCall(urlStr).execute()
            val res = response.body!!.string()
            response.close()
            if (res.startsWith("{")) {
                val root = JSONObject(res)
                var objectName = root.optString("object_name", "")
                if (objectName == "note") {
                    val message = root.optString("message", "unknown error.")
                    val item = mapOf(
                        "object_name" to "message",
                        "message" to message,
                    )
                    return FetchResult.success(item)
                } else if (objectName == "ban") {
                    val warning = root.optString("warning", "unknown error.")
                    val item = mapOf(
                        "object_name" to "warning",
                        "warning" to warning,
                    )
                    return FetchResult.success(item)
                }
            } else {
                // total counts only this page's entries and is sent back as a string, not the size
                // of videos after appending.
                val total = parseVideoDetailJSON(JSONArray(res))
                val item = mapOf(
                    "object_name" to "videos",
                    "total" to "${total}",
                )
                return FetchResult.success(item)
            }
        } catch (e: Exception) {
            e.localizedMessage
            return FetchResult.error(i18n(R.string.network_failious))
        }
        return FetchResult.error("unknown error");
    }

    private fun parseVideoDetailJSON(jsonArray: JSONArray): Int {
        // Only element 1 of the top-level array holds the items, and if it is absent or not an
        // array the page counts as zero.
        val items = jsonArray.optJSONArray(1) ?: return 0
        val size = items.length()

        for (i in 0 until size) {
            val videoDetailItem = VideoDetailItem()

            videoDetailItem.id = items.getJSONObject(i).optString("id", "")
            videoDetailItem.tabId = items.getJSONObject(i).optString("cate", "")
            videoDetailItem.cover = items.getJSONObject(i).optString("pic_link", "")
            videoDetailItem.date = items.getJSONObject(i).optString("date", "")
            videoDetailItem.time = items.getJSONObject(i).optString("time", "")
            videoDetailItem.title = items.getJSONObject(i).optString("subject", "")
            videoDetailItem.source = items.getJSONObject(i).optString("source", "")
            videoDetailItem.url_plus = items.getJSONObject(i).optString("url_plus", "")
            // For example, the first of three items gets 1/3.
            videoDetailItem.order = "${i + 1}/$size"

            val content = items.getJSONObject(i).optString("content", "")
            // The src value is taken from the raw content, while the stored content has escaped
            // quotes turned into plain quotes.
            videoDetailItem.url = getIframeUrl(content)
            videoDetailItem.content = removeBackSlash(items.getJSONObject(i).optString("content", ""))
            videoDetailItem.isSelected = (i == 0) // 默认选中第一个

            videos.add (videoDetailItem)
        }
        // videos keeps items from earlier pages, so index 0 is the first item ever added, not
        // necessarily one from this page.
        plusURL = videos[0].url_plus
        return size
    }

    private fun getIframeUrl(content: String): String {
        return HelpUtils.regexMatch("src=\"([^\"]+)\"", content)
    }

    private fun removeBackSlash(content: String): String {
        return content.replace("\\\"", "\"")
    }

    companion object {
        const val TAG = "VideoDetail"
    }
}
