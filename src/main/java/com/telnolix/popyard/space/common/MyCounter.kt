/*
 * Sends counter requests to server endpoints that register a plus for a news, post or video item,
 * a star, a footprint, or a follow. Each method builds a query URL from its arguments, and the
 * footprint and follow methods also use TabMeManager's login state and cookie URLs. The request
 * runs on the calling thread and the response is closed without being read. Any exception is
 * swallowed, so a failed count never reaches the caller.
 */
package com.telnolix.popyard.space.common

import com.telnolix.popyard.space.myard.TabMeManager

object MyCounter {
  const val TAG = "MyCounter"
  fun doPlus(type: String, url: String, language: String, sid: Int, id: Int) {
    var plusUrl = ""
    // Maps the type to the t parameter: news gives 0, post 1 and video 2. Any other type leaves
    // plusUrl empty, so no request is sent.
    when (type) {
      "news" -> {
        plusUrl = "${url}/cgi-mod/santa.cgi?origin=m&l=$language&t=0&sid=$sid&oid=$id&m=1&app=1"
      }
      "post" -> {
        plusUrl = "${url}/cgi-mod/santa.cgi?origin=m&l=$language&t=1&sid=$sid&oid=$id&m=1&app=1"
      }
      "video" -> {
        plusUrl = "${url}/cgi-mod/santa.cgi?origin=m&l=$language&t=2&sid=$sid&oid=$id&m=1&app=1"
      }
    }
    if(plusUrl.length > 0) {
      // synchronous API call
      try {
        getSyncHttpCall(plusUrl).execute().close()
      } catch (e: Exception) {
        // counter failures are ignored
      }
    }
  }
  fun doStar(language: String, url: String, fid: Int, uid: Int) {
    if(uid <= 1) return
    val starUrl = "$url/cgi-mod/trump.cgi?origin=m&lan=$language&uid=$uid&fid=$fid&m=1&app=1"
    if(url.length > 0) {
      // synchronous API call
      try {
        getSyncHttpCall(starUrl).execute().close()
      } catch (e: Exception) {
        // counter failures are ignored
      }
    }
  }
  fun doFootPrint(language: String, sid: Int, id: Int, date: String) {
    // Logged-out users send nothing, because the base URL comes from the login cookie.
    if(TabMeManager.isLogin) {
      val footPrintURL =
        TabMeManager.myCookie.myshdUrl+ "?origin=m&l=$language&sid=$sid&t=news&id=$id&d=$date&op=fp&m=1&app=1"
      if(footPrintURL.length > 0) {
        // synchronous API call
        try {
          getSyncHttpCall(footPrintURL).execute().close()
        } catch (e: Exception) {
          // footprint failures are ignored
        }
      }
    }
  }
  fun updateFollow(uid: Int) {
    // The checks return early when logged out, for uid 1 or below, or when the target is the
    // current user's own uid.
    if(!TabMeManager.isLogin) return
    if(uid <= 1) return
    if(TabMeManager.uid == uid) return
    val url = "${TabMeManager.myCookie.myfollowUrl}?origin=m&op=2&act=fp&p=$uid&m=1&app=1"
    // synchronous API call
    try {
      getSyncHttpCall(url).execute().close()
    } catch (e: Exception) {
      // follow failures are ignored
    }
  }
}
