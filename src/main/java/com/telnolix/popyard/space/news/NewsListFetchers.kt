/*
 * Fetches news lists over HTTP and loads the parsed stories into a NewsListManager. doStreamList
 * pages through the stream using the cursor kept in the manager. doRankedList makes one blocking
 * request and turns the reply's object_name into a FetchResult map. Both paths share parseJSON,
 * which builds a NewsItem per index and sends it to the ranked or the stream list. For stream
 * pages it also mixes in ad marker items and stores the next-page cursor.
 */
package com.telnolix.popyard.space.news

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.getSyncHttpCall
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.common.optIntOrString
import com.telnolix.popyard.space.model.FetchResult

import org.json.JSONObject

object NewsListFetchers {
    const val TAG = "NewsListFetchers"

    fun doStreamList(manager: NewsListManager): FetchResult {
        // A negative nextSID marks the end of the stream. parseJSON sets it when a page has no
        // next_sid, and resetStreamNews sets it back to 0.
        if (manager.nextSID < 0) {
            return FetchResult.error(i18n(R.string.that_all))
        }
        // An empty nextURL means no page has loaded since the last reset, so the first-page query
        // is used.
        return if (manager.nextURL.isEmpty()) {
            NewsHelper.doFirstListQuery(manager)
        } else {
            NewsHelper.doListQuery(manager)
        }
    }

    fun doRankedList(manager: NewsListManager): FetchResult {
        val language = manager.language
        val tabIndex = manager.tabIndex
        val type = manager.type

        val startURL = NewsHelper.getRankedListStartUrl(language, tabIndex, type)
        // When the start URL is empty, no request is made and FetchResult.nothing() is returned.
        if (startURL.isEmpty()) {
            return FetchResult.nothing()
        }
        // Any exception here becomes the network failure message, including a missing body or a
        // reply that is not JSON.
        try {
            val response = startURL.getSyncHttpCall().execute()
            val result = response.body!!.string()
            response.close()

            val jObj = JSONObject(result)
            val objectName = jObj.optString("object_name", "")
            // List replies return parseJSON's total as a string under "number". Ban and note
            // replies carry their text under "warning" or "message", with object_name renamed to
            // match. A missing or unknown object_name is an error.
            when (objectName) {
                "myfeed" -> {
                    val number = parseJSON(manager, jObj, true)
                    val map = mapOf(
                            "object_name" to "myfeed",
                            "number" to number.toString()
                    )
                    return FetchResult.success(map)
                }
                "top_n_news" -> {
                    val number = parseJSON(manager, jObj, true)
                    val map = mapOf(
                            "object_name" to "top_n_news",
                            "number" to number.toString()
                    )
                    return FetchResult.success(map)
                }
                "ban" -> {
                    val warning = jObj.optString("warning", "unknown error.")
                    val map = mapOf(
                            "object_name" to "warning",
                            "warning" to warning
                    )
                    return FetchResult.success(map)
                }
                "note" -> {
                    val message = jObj.optString("message", "unknown error.")
                    val map = mapOf(
                            "object_name" to "message",
                            "message" to message
                    )
                    return FetchResult.success(map)
                }
                "top_n_hot" -> {
                    val number = parseJSON(manager, jObj, true)
                    val map = mapOf(
                            "object_name" to "top_n_hot",
                            "number" to number.toString()
                    )
                    return FetchResult.success(map)
                }
                "ranked_local_news" -> {
                    val number = parseJSON(manager, jObj, true)
                    val map = mapOf(
                            "object_name" to "top_n_news",
                            "number" to number.toString()
                    )
                    return FetchResult.success(map)
                }
                else -> {
                    return FetchResult.error("unknown error")
                }
            }
        } catch (e: Exception) {
            return FetchResult.error(i18n(R.string.network_failious))
        }
    }

    /**
     * Returns the count the reply declares, not how many items were accepted. Items whose
     * feedJsonData state is not 1 are skipped, so a total of 10 with 3 rejected still returns 10.
     */
    fun parseJSON(manager: NewsListManager, jsonObj: JSONObject, ifRecommended: Boolean): Int {
        val adBit = jsonObj.optInt("adBit", 0)
        // myfeed replies give their item count in all_counter and others in total. A missing count
        // gives 0, and then the loop does not run.
        val totalCount = if (jsonObj.optString("object_name", "") == "myfeed")
            jsonObj.optInt("all_counter", 0);
        else
            jsonObj.optInt("total", 0);

        var newsCount = 0;
        for (index in 0 until totalCount) {

            val newsObj = NewsItem()
            val feedState = newsObj.feedJsonData(
                manager.language,
                jsonObj,
                index,
                ifRecommended,
                manager.tabIndex
            )
            if (feedState != 1) continue
            if (ifRecommended) {
                manager.addRankedNews(newsObj)
            } else if (manager.addStreamNews(newsObj)) {
                insertAdMobNative(adBit, manager, newsCount);
                newsCount += 1;
            }

        }


        // Only stream pages move the paging cursor. A missing next_sid becomes -1 and ends paging.
        if (!ifRecommended) {
            manager.nextURL = jsonObj.optString("next_url", "");

            manager.nextSID = jsonObj.optIntOrString("next_sid", -1);
            manager.nextID = jsonObj.optIntOrString("next_id", 0);

        }

        return totalCount;
    }

    private fun insertAdMobNative(
        adBit: Int,
        manager: NewsListManager,
        index: Int
    ): Int {
        val displayInPictorial = manager.type == "pictorial";
        // An adBit of 0 or less turns ads off, and the first accepted item never gets one.
        if (adBit <= 0) return 0;
        if (index == 0) return 0;

        if (index % adBit == 0) {

            val adMobNativeObj1 = NewsItem();
            adMobNativeObj1.isAdMobNative = true;

            manager.addStreamNews(adMobNativeObj1);

            // Pictorial lists get two ad markers in a row and other types get one; the return
            // value is the number added.
            if (displayInPictorial) {
                val adMobNativeObj2 = NewsItem();
                adMobNativeObj2.isAdMobNative = true;

                manager.addStreamNews(adMobNativeObj2);

                return 2
            } else {
                return 1
            }
        }
        return 0;
    }


}
