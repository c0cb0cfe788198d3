/*
 * Covers password reset across three fragments: step 1 sends the user name and captcha, step 2 the
 * new password twice, and step 3 the code mailed to the account's address, after which the
 * activity closes. The old password then stops working and the new one logs in. The direct tests
 * call the TabMeManager reset requests in the same order with wrong or stale values to reach each
 * reply branch, and also check HelpUtils.validateVerificationCode. The captcha and the mailed code
 * come from StandIn.server, read only after the request that creates them.
 */
package com.telnolix.popyard.space.myard

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.toggleLanguage("en")
        TabMeManager.isLogin = false
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun resetTakesTheCaptchaANewPasswordAndTheMailedCode() {
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val current = { host.childFragmentManager.primaryNavigationFragment }
        val step1 = current()!!.requireView()
        // Waiting for the image first makes lastCaptcha the one shown on this screen.
        until("the captcha image") { step1.findViewById<ImageView>(R.id.captchaImage).drawable is BitmapDrawable }
        step1.type(R.id.nameTextField, "robin")
        step1.type(R.id.codeTextField, StandIn.server.lastCaptcha())
        step1.findViewById<View>(R.id.nextButton).performClick()
        until("step 2") { current() is ResetPasswordStep2Fragment }

        val step2 = current()!!.requireView()
        step2.type(R.id.passwordTextField, "greenwood99")
        // The two passwords differ by one digit.
        step2.type(R.id.verifyTextField, "greenwood98")
        step2.findViewById<View>(R.id.nextButton).performClick()
        // The note is asserted right after the click, without waiting, so the mismatch is caught
        // on the device.
        assertTrue(dialogText().contains(activity.getString(R.string.the_passwords_do_not_match)))
        step2.type(R.id.verifyTextField, "greenwood99")
        step2.findViewById<View>(R.id.nextButton).performClick()
        until("step 3") { current() is ResetPasswordStep3Fragment }
        // back on step two, the reply that led to step three is not taken again
        val stepThreeArguments = current()!!.arguments
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // Staying on step two shows the earlier reply did not push step three again.
        assertTrue(current() is ResetPasswordStep2Fragment)
        current()!!.findNavController().navigate(R.id.resetPasswordStep3Fragment, stepThreeArguments)
        ShadowLooper.idleMainLooper()

        val step3 = current()!!.requireView()
        // The tip ends with the account's address, showing where the code was sent.
        assertTrue(step3.findViewById<TextView>(R.id.tipTextView).text.endsWith(": robin@mail.example"))
        step3.type(R.id.vcodeTextField, "000000")
        step3.findViewById<View>(R.id.goButton).performClick()
        // A wrong code gets the server's note and leaves step three open.
        until("the wrong-code note") { dialogText().contains("The code is wrong.") }
        pressOk()
        // mailedCode reads the code sent to that address.
        step3.type(R.id.vcodeTextField, StandIn.server.mailedCode("robin@mail.example"))
        step3.findViewById<View>(R.id.goButton).performClick()
        until("the done note") { dialogText().contains("Your password has been changed.") }
        pressOk()
        assertTrue(activity.isFinishing)

        // After the change the old password fails and the new one logs in.
        assertEquals(Status.ERROR, TabMeManager.login("robin", "sherwood88").status)
        assertEquals(Status.SUCCESS, TabMeManager.login("robin", "greenwood99").status)
        assertTrue(TabMeManager.isLogin)
    }

    @Test
    fun resetRepliesAndTheirBranches() {
        // Each request returns a captcha with an mi and an me.
        val request = TabMeManager.resetPasswordRequest().dict
        assertEquals("captcha", request["object_name"])
        // A wrong answer for an existing user gets redo.
        val redo = TabMeManager.resetPasswordCaptcha("robin", request["mi"]!!, request["me"]!!, "0000").dict
        assertEquals("redo", redo["object_name"])
        // A new request is made, since the first has already been answered.
        val next = TabMeManager.resetPasswordRequest().dict
        // The right captcha with an unknown user gives an error that names the user.
        val noUser = TabMeManager.resetPasswordCaptcha("nobody", next["mi"]!!, next["me"]!!, StandIn.server.lastCaptcha()).dict
        assertEquals("error", noUser["object_name"])
        assertTrue(noUser["error"]!!, noUser["error"]!!.contains("nobody"))

        // The first mi, already answered once, now gets only a message.
        assertEquals("message", TabMeManager.resetPasswordCaptcha("robin", request["mi"]!!, request["me"]!!, "ABCD").dict["object_name"])
        // Made-up mi and me values get a message at the update and verify steps.
        assertEquals("message", TabMeManager.resetPasswordUpdate("x", "y", "longenough", "longenough").dict["object_name"])
        assertEquals("message", TabMeManager.resetPasswordVerify("x", "y", "123456").dict["object_name"])

        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Five digits and seven digits fail; exactly six pass.
        assertFalse(HelpUtils.validateVerificationCode(context, "12345"))
        assertFalse(HelpUtils.validateVerificationCode(context, "1234567"))
        assertTrue(HelpUtils.validateVerificationCode(context, "123456"))
    }
}
