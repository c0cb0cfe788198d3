/*
 * Checks that About, Contact, Privacy and Terms open both from the Me tab's login screen and from
 * its logged-in yard, and that Privacy and Terms load an asset for each language. The intents are
 * captured with Robolectric's nextStartedActivity and then used to start fresh activities. setUp
 * logs out and clears the saved login so the Me tab opens on the login screen. tearDown resets the
 * bottom tab that MainActivity remembers.
 */
package com.telnolix.popyard.space.myard

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.model.PopYardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagesTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.toggleLanguage("en")
        TabMeManager.isLogin = false
        // Clearing the login preferences keeps an account saved by an earlier test out of this
        // one.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit()
    }

    /** Selecting the Me tab is remembered for the next MainActivity; other tests expect the default. */
    @After
    fun tearDown() {
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_news
    }

    @Test
    fun aboutContactTermsAndPrivacyOpenFromTheLoginAndMeScreensInTheChosenLanguage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_myard
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var tab: TabMeFragment
        // as? lets the wait pass over other fragments, and also stores the tab once it is found.
        until("the Me tab") { (host.childFragmentManager.primaryNavigationFragment as? TabMeFragment)?.also { tab = it } != null }
        // opened waits until the button exists in whatever screen the container shows, clicks it
        // and returns the intent that was started.
        val opened = { button: Int ->
            until("the screen") { tab.childFragmentManager.findFragmentById(R.id.tab_me_container)?.view?.findViewById<android.view.View>(button) != null }
            tab.childFragmentManager.findFragmentById(R.id.tab_me_container)!!.requireView().findViewById<android.view.View>(button).performClick()
            shadowOf(main).nextStartedActivity
        }
        val screens = listOf(R.id.about_button, R.id.contact_button, R.id.privacy_button, R.id.service_button)
        // Privacy and Terms share one activity and are told apart by the indicator extra, so each
        // expectation is the class name plus its indicator.
        val expected = listOf(MyAboutActivity::class.java.name, MyContactActivity::class.java.name,
            TermsAndPolicyActivity::class.java.name + " Privacy", TermsAndPolicyActivity::class.java.name + " Terms")
        // These clicks come from the login screen, since no one is logged in yet.
        val fromLogin = screens.map { opened(it) }
        assertEquals(RegisterActivity::class.java.name, opened(R.id.register_button).component!!.className)
        assertEquals(ResetPasswordActivity::class.java.name, opened(R.id.forget_button).component!!.className)
        TabMeManager.login("alice", "wonderland8")
        // After the login the tab is switched to the yard, where the same four buttons appear.
        tab.changeToMyYardFragment()
        until("the yard") { tab.childFragmentManager.findFragmentById(R.id.tab_me_container) is MyardFragment }
        val fromMe = screens.map { opened(it) }
        for (intents in listOf(fromLogin, fromMe)) {
            // trim drops the trailing space when there is no indicator, as for About and Contact.
            assertEquals(expected, intents.map { (it.component!!.className + " " + (it.getStringExtra("indicator") ?: "")).trim() })
        }

        // About and Contact only need to start from their intents.
        Robolectric.buildActivity(MyAboutActivity::class.java, fromMe[0]).setup()
        Robolectric.buildActivity(MyContactActivity::class.java, fromMe[1]).setup()
        // Each pair checks one language: cn with Privacy from the yard, tw with Terms from the
        // yard, en with Privacy from the login screen.
        for ((lan, intent) in listOf("cn" to fromMe[2], "tw" to fromMe[3], "en" to fromLogin[2])) {
            PopYardManager.toggleLanguage(lan)
            val page = Robolectric.buildActivity(TermsAndPolicyActivity::class.java, Intent(intent)).setup().get()
            val url = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
            // For example, Privacy in cn gives privacy_cn.html.
            val file = (if (intent.getStringExtra("indicator") == "Privacy") "privacy_" else "terms_") + lan + ".html"
            assertEquals("file:///android_asset/$file", url)
            // The asset must exist and mention PopYard.
            assertTrue(page.assets.open(file).bufferedReader().readText().contains("PopYard"))
        }
    }
}
