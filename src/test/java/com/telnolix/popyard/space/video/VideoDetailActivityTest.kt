/*
 * Drives VideoDetailActivity under Robolectric from a chosen VideoDetail and checks what it loads,
 * shows and sends. open() puts the video where a list row would, builds the activity through its
 * lifecycle, then waits until one of its two web views has loaded something. The first test
 * follows a plain clip through the carousel, the collect item before and after login, and sharing.
 * The second checks that a clip whose source is "Twitter" goes into the HTML page of the Twitter
 * web view instead. setUp resets the language and login state, which live in singletons and would
 * otherwise carry over between tests.
 */
package com.telnolix.popyard.space.video

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.LoginDialogFragment
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
        // The first test logs in through TabMeManager, so without this reset a later test could
        // start logged in and skip the login dialog.
        TabMeManager.isLogin = false
    }

    private fun open(id: Int, source: String, title: String): VideoDetailActivity {
        // as a row of the list does (VideoListAdapter)
        TabVideoManager.currentSelectedVideo = VideoDetail("en", id, 1, "https://video-host.example/cgi-mod/worker.cgi", source, title)
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java).setup().get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.webview169))
        val twitter = shadowOf(activity.findViewById<WebView>(R.id.webviewTwitter))
        // Loading can finish after setup() returns, so this polls up to 200 rounds of 50 ms (about
        // 10 s), running posted main-thread work each round. If neither view loads in time, the
        // activity is returned anyway and the asserts below fail.
        for (i in 0 until 200) {
            if (web.lastLoadedUrl != null || twitter.lastLoadDataWithBaseURL != null) break
            ShadowLooper.idleMainLooper(); Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun aVideoPlaysItsClipsSwitchesInTheCarouselCollectsAfterLoginAndShares() {
        val activity = open(301, "City Channel", "Council votes on the new tram line")
        val web = activity.findViewById<WebView>(R.id.webview169)
        // The first clip is loaded first: the URL ends in serverId 1, video 301 and clip 1. The
        // activity title is the clip's title, not the title handed to VideoDetail.
        assertEquals("https://player.video-host.example/embed/1/301/1", shadowOf(web).lastLoadedUrl)
        assertEquals("The debate", activity.title)

        val carousel = activity.findViewById<RecyclerView>(R.id.carouselRV)
        val labels = { (0 until carousel.childCount).map { carousel.getChildAt(it).findViewById<TextView>(R.id.rankTV) } }
        // Three clips give the labels "i/n" from "1/3" to "3/3".
        assertEquals(listOf("1/3", "2/3", "3/3"), labels().map { it.text.toString() })
        // Clicking the second row loads clip 2 ("…/301/2") and renames the activity. Only the
        // selected label turns black; the others stay white.
        carousel.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("https://player.video-host.example/embed/1/301/2", shadowOf(web).lastLoadedUrl)
        assertEquals("The vote", activity.title)
        assertEquals(listOf(Color.WHITE, Color.BLACK, Color.WHITE), labels().map { it.currentTextColor })

        // While logged out, collect shows a LoginDialogFragment tagged "df" and does not collect.
        shadowOf(activity).clickMenuItem(R.id.collect)
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("df") is LoginDialogFragment)
        assertEquals(Status.SUCCESS, TabMeManager.login("alice", "wonderland8").status)
        shadowOf(activity).clickMenuItem(R.id.collect)
        // The collect result arrives later, so this polls for the toast the same way open() polls
        // for a load.
        for (i in 0 until 200) { if (ShadowToast.getTextOfLatestToast() != null) break; ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(activity.getString(R.string.video_collect_done), ShadowToast.getTextOfLatestToast())

        shadowOf(activity).clickMenuItem(R.id.share)
        // The shared text ends in the language, sid=1 from the serverId, r=0 and id=301 from the
        // video id.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("lan=en&sid=1&r=0&id=301"))
    }

    @Test
    fun aTwitterClipIsShownInTheTemplateWithItsEmbed() {
        val activity = open(305, "Twitter", "The minister answers questions")
        val twitter = activity.findViewById<WebView>(R.id.webviewTwitter)
        assertEquals(View.VISIBLE, twitter.visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.webview169).visibility)
        val page = shadowOf(twitter).lastLoadDataWithBaseURL.data
        // The clip URL is put into the page's template as a protocol-relative iframe src. The
        // "(((content)))" placeholder must not be left in the page, and the carousel stays hidden
        // for this clip.
        assertTrue(page, page.contains("<iframe src=\"//player.video-host.example/embed/1/305/1\""))
        assertFalse(page.contains("(((content)))"))
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.carouselRV).visibility)
    }
}
