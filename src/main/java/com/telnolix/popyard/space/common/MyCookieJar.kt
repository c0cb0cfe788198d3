/*
 * Keeps cookies in memory for OkHttp, grouped under the name of the first cookie in each response,
 * and sends the "myard" and "geocity" groups back to hosts ending in ".example".
 */
package com.telnolix.popyard.space.common

import android.util.Log

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class MyCookieJar : CookieJar {

    private var cookiesMap:MutableMap<String, List<Cookie>> = mutableMapOf()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {

        val domain = url.host

        var cookies = mutableListOf<Cookie>()

        // Only the "myard" and "geocity" entries are sent, and only to the app's own hosts.
        if( domain.endsWith(".example") ){
            cookies.addAll( this.cookiesMap["myard"] ?: emptyList<Cookie>() )
            cookies.addAll( this.cookiesMap["geocity"] ?: emptyList<Cookie>() )
        }

        Log.d("loadForRequest", domain+" "+cookies.map { it.name })
        return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {

        val name = cookies.first().name

        Log.d("saveFromResponse", name+" "+url+" "+cookies.map { it.name })

        if( name.isNotEmpty() ) {
            // A later response whose first cookie has the same name replaces the whole stored
            // list.
            cookiesMap.put( name, cookies )
        }
    }

}
