/*
 * Checks how MyCookieJar keeps and sends cookies. A cookie saved again under the same name
 * replaces its older value. Saved cookies are sent to another host of the app, and none go to an
 * unrelated host.
 */
package com.telnolix.popyard.space.common

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyCookieJarTest {

    @Test
    fun sessionAndGeoCookiesGoToTheAppsHostsOnly() {
        val jar = MyCookieJar()
        val login = "https://my.appserver.example/cgi-mod/check.cgi".toHttpUrl()
        jar.saveFromResponse(login, listOf(Cookie.parse(login, "geocity=old")!!))
        jar.saveFromResponse(login, listOf(Cookie.parse(login, "myard=session")!!))
        jar.saveFromResponse(login, listOf(Cookie.parse(login, "geocity=taipei")!!))

        val sent = jar.loadForRequest("https://news.newshub.example/cgi-mod/worker.cgi".toHttpUrl())
        // The replaced geocity comes after myard, so the new value is appended rather than updated
        // in place.
        assertEquals(listOf("myard=session", "geocity=taipei"), sent.map { "${it.name}=${it.value}" })
        assertEquals(emptyList<Cookie>(), jar.loadForRequest("https://tracker.elsewhere.org/".toHttpUrl()))
    }
}
