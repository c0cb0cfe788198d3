/*
 * Covers registration. Through the UI, the form step leads to RegisterCheckFragment; a wrong
 * captcha shows a note, and the right one welcomes the user and closes the activity. The new
 * account can then log in. The replies of TabMeManager.registerCheck and registerCaptcha are also
 * checked directly, along with HelpUtils.isValidEmail. The captcha answer is read from
 * StandIn.server.lastCaptcha, so each read has to come after the request that produced it.
 */
package com.telnolix.popyard.space.myard

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.toggleLanguage("en")
        TabMeManager.isLogin = false
    }

    /**
     * Sets the text of an EditText under this view, found by id.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun registerSendsTheFormThenTheCaptchaAndTheNewAccountLogsIn() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val current = { host.childFragmentManager.primaryNavigationFragment }
        val form = current()!!.requireView()
        form.type(R.id.usernameTextField, "newbie")
        form.type(R.id.emailTextField, "newbie@mail.example")
        form.type(R.id.passwordTextField, "freshstart9")
        form.type(R.id.repeatPasswordTextField, "freshstart9")
        // The go button sends the form, and the move to the captcha step is not immediate, hence
        // until.
        form.findViewById<View>(R.id.registerGoButton).performClick()
        until("the captcha step") { current() is RegisterCheckFragment }

        val check = current()!!.requireView()
        // The image loads from the captcha url; a BitmapDrawable means it has arrived.
        until("the captcha image") { check.findViewById<ImageView>(R.id.myImageView).drawable is BitmapDrawable }
        // A wrong answer is sent first so the failure branch is seen.
        check.type(R.id.captchaTextField, "0000")
        check.findViewById<View>(R.id.registerGoButton).performClick()
        until("the wrong-captcha note") { dialogText().contains(activity.getString(R.string.wrong_captcha)) }
        // The note has to be dismissed before the next try.
        pressOk()
        // lastCaptcha is read after the wrong try, because a failed captcha issues a new one, as
        // the reply test shows with a new mi and captcha.
        check.type(R.id.captchaTextField, StandIn.server.lastCaptcha())
        check.findViewById<View>(R.id.registerGoButton).performClick()
        until("the welcome note") { dialogText().contains("Welcome, newbie!") }
        pressOk()
        // OK on the welcome note finishes the activity.
        assertTrue(activity.isFinishing)

        assertEquals(Status.SUCCESS, TabMeManager.login("newbie", "freshstart9").status)
        assertTrue(TabMeManager.isLogin)
        assertEquals("newbie", TabMeManager.userName)
    }

    @Test
    fun registerRepliesAndTheirBranches() {
        // A short name, a bad address and a short password give three errors; the passwords match,
        // so there is no fourth.
        val failed = TabMeManager.registerCheck("ab", "not-an-address", "short", "short").dict
        assertEquals("check_failed", failed["object_name"])
        val lines = failed["error"]!!.lines().filter { it.isNotBlank() }
        assertEquals(3, lines.size)
        // The error lines are numbered, from "1. " to "3. ".
        assertTrue(lines[0], lines[0].startsWith("1. ") && lines[2].startsWith("3. "))
        val taken = TabMeManager.registerCheck("alice", "alice2@mail.example", "longenough", "different").dict
        // A taken name and mismatched passwords both appear, the mismatch as item 2.
        assertTrue(taken["error"]!!, taken["error"]!!.contains("alice is taken") && taken["error"]!!.contains("2. "))

        // Valid fields move on to the captcha, with mi, me and an image url.
        val captcha = TabMeManager.registerCheck("later", "later@mail.example", "longenough", "longenough").dict
        assertEquals("captcha", captcha["object_name"])
        assertTrue(captcha["captcha"]!!.startsWith("https://"))
        // A me that does not belong to this mi gets a plain message.
        assertEquals("message", TabMeManager.registerCaptcha(captcha["mi"]!!, "not-its-me", "ABCD").dict["object_name"])
        val again = TabMeManager.registerCaptcha(captcha["mi"]!!, captcha["me"]!!, "0000").dict
        // A wrong answer returns captcha_failed with failed_to_match.
        assertEquals("captcha_failed" to "failed_to_match", again["object_name"] to again["error"])
        // A fresh mi and image come with each failure.
        assertTrue(again["mi"] != captcha["mi"] && again["captcha"] != captcha["captcha"])
        // After that failure, the old mi gets only a message.
        assertEquals("message", TabMeManager.registerCaptcha(captcha["mi"]!!, captcha["me"]!!, "0000").dict["object_name"])

        // An address needs a local part and a dotted domain.
        assertTrue(HelpUtils.isValidEmail("a.b-c@mail.example"))
        assertFalse(HelpUtils.isValidEmail("a.b@mail"))
        assertFalse(HelpUtils.isValidEmail("@mail.example"))
    }
}
