/*
 * Checks TabMeManager's login two ways: MainActivity starts with an account saved in the "login"
 * preferences, and a direct login call is made with a wrong password. The first test polls because
 * the login and the later geocity cookie fetch finish off the main thread. Both tests read shared
 * state on the TabMeManager object and in myCookieJar, so setUp clears isLogin first.
 */
package com.telnolix.popyard.space.myard

import android.content.Context
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.common.myCookieJar
import com.telnolix.popyard.space.model.Status
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TabMeManagerTest {

    @Before
    fun setUp() {
        StandIn.start()
        // isLogin lives on a shared object that outlives each test, so it is cleared here;
        // otherwise the wrong-password test could see a login left over from another test.
        TabMeManager.isLogin = false
    }

    @Test
    fun startWithASavedAccountLogsInAndFetchesTheGeoCookie() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
            .putString("userName", "alice").putString("password", "wonderland8").commit()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        val geoHost = "https://news.newshub.example/".toHttpUrl()
        // Up to 100 rounds, each idling the main looper so posted callbacks run and then sleeping
        // 50 ms, which is about five seconds in all; the loop stops once the user is logged in and
        // the geocity cookie is stored.
        for (i in 0 until 100) {
            if (TabMeManager.isLogin && myCookieJar.loadForRequest(geoHost).any { it.name == "geocity" }) break
            ShadowLooper.idleMainLooper(); Thread.sleep(50)
        }

        assertTrue(TabMeManager.isLogin)
        assertEquals("alice", TabMeManager.userName)
        assertEquals(1001, TabMeManager.uid)
        // All six per-user URLs set at login must share the session path prefix.
        for (url in with(TabMeManager.myCookie) { listOf(mylogUrl, mynoteUrl, mycollectUrl, myportUrl, myshdUrl, myfollowUrl) }) {
            assertTrue(url, url.startsWith("https://my.appserver.example/s/"))
        }
        // The jar must hold exactly these two cookies for the geo host, in this order.
        assertEquals(listOf("myard", "geocity"), myCookieJar.loadForRequest(geoHost).map { it.name })
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersNote() {
        val result = TabMeManager.login("alice", "not-her-password")

        assertEquals(Status.ERROR, result.status)
        assertTrue(result.message, result.message.isNotEmpty() && result.message != "unknown")
        assertFalse(TabMeManager.isLogin)
    }
}
