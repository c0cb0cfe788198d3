/*
 * Runs ProfileActivity under Robolectric and walks its navigation: the profile, the two e-mail
 * steps and the two password steps. openProfile logs in, builds the activity and returns it with a
 * lambda that reads the nav host's primary fragment on every call. Each step types into the
 * current fragment's views and clicks, then polls with until for the next fragment or the dialog
 * text. The right codes are read from StandIn.server so each flow can reach its end.
 */
package com.telnolix.popyard.space.myard.profile

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.myard.dialogText
import com.telnolix.popyard.space.myard.until
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.toggleLanguage("en")
        TabMeManager.isLogin = false
    }

    /**
     * Both helpers look ids up under the given root, so they must be called on a fragment's own
     * view.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Logs in, opens the profile as MyardFragment does and waits for the account's e-mail; the shown screen. */
    private fun openProfile(name: String, passwd: String, email: String): Pair<FragmentActivity, () -> androidx.fragment.app.Fragment> {
        assertEquals(Status.SUCCESS, TabMeManager.login(name, passwd).status)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // This is a lambda rather than a stored fragment because every navigation step puts a new
        // fragment in place, and an old reference would be stale.
        val current = { host.childFragmentManager.primaryNavigationFragment!! }
        // The test waits for the e-mail text, not just the fragment type, because the account info
        // fills the fields after the screen is shown.
        until("the profile") { current() is ProfileFragment && current().view?.text(R.id.emailTextField) == email }
        return activity to current
    }

    @Test
    fun profileShowsTheAccountItsDatesAndStats() {
        val (_, current) = openProfile("alice", "wonderland8", "alice@mail.example")
        val view = current().requireView()
        val stats = listOf(R.id.noteNumberTextField, R.id.postNumberTextField, R.id.spaceTextField)
        // The three counts fill separately from the account fields, so the test polls until all of
        // them hold digits.
        until("the stats") { stats.all { view.text(it).matches(Regex("\\d+")) } }
        assertEquals("alice", view.text(R.id.usernameTextField))
        assertEquals("2023-03-14", view.text(R.id.sinceTextField))
        // The login in openProfile happened today, so only the date prefix is fixed and the clock
        // part varies.
        assertTrue(view.text(R.id.lastLoginTextField).startsWith(LocalDate.now().toString()))
    }

    @Test
    fun changeEmailTakesThePasswordThenTheMailedCode() {
        val (_, current) = openProfile("petra", "rosetta55", "petra@mail.example")
        current().requireView().findViewById<View>(R.id.changeEmailButton).performClick()
        until("step 1") { current() is ChangeEmailStep1Fragment }
        // One step-1 view serves both attempts: a refused password leaves the fragment on screen,
        // so the fields are retyped in place.
        val step1 = current().requireView()
        step1.type(R.id.emailTextField, "petra.new@mail.example")
        step1.type(R.id.passwordTextField, "wrong-password")
        step1.findViewById<View>(R.id.changeEmailGoButton).performClick()
        until("the wrong-password note") { dialogText().contains("The password is wrong.") }
        step1.type(R.id.passwordTextField, "rosetta55")
        step1.findViewById<View>(R.id.changeEmailGoButton).performClick()
        until("step 2") { current() is ChangeEmailStep2Fragment }

        val step2 = current().requireView()
        // Step 2 names the new address, which is where the code is sent.
        assertTrue(step2.text(R.id.checkEmail).endsWith(": petra.new@mail.example"))
        step2.type(R.id.verificationCodeField, "000000")
        step2.findViewById<View>(R.id.changeEmailGoButton).performClick()
        until("the wrong-code note") { dialogText().contains("The code is wrong.") }
        // This is the code the server mailed to the new address, read back from StandIn.server.
        step2.type(R.id.verificationCodeField, StandIn.server.mailedCode("petra.new@mail.example"))
        step2.findViewById<View>(R.id.changeEmailGoButton).performClick()
        until("the profile with the new address") {
            current() is ProfileFragment && current().view?.text(R.id.emailTextField) == "petra.new@mail.example"
        }
    }

    @Test
    fun changePasswordTakesItTwiceThenTheMailedCodeAndTheNextLoginUsesIt() {
        val (activity, current) = openProfile("paul", "tarsus777", "paul@mail.example")
        current().requireView().findViewById<View>(R.id.changePasswordButton).performClick()
        until("step 1") { current() is ChangePasswordStep1Fragment }
        val step1 = current().requireView()
        step1.type(R.id.password_text_field, "newtarsus88")
        step1.type(R.id.verify_text_field, "newtarsus89")
        step1.findViewById<View>(R.id.changePasswordButton).performClick()
        // Mismatched entries are refused on the device: the note is checked at once, without
        // until, and comes from a string resource rather than from server text.
        assertTrue(dialogText().contains(activity.getString(R.string.the_passwords_do_not_match)))
        step1.type(R.id.verify_text_field, "newtarsus88")
        step1.findViewById<View>(R.id.changePasswordButton).performClick()
        until("step 2") { current() is ChangePasswordStep2Fragment }

        val step2 = current().requireView()
        // Unlike the e-mail flow, the code goes to the account's current address.
        assertTrue(step2.text(R.id.tipTextView).endsWith(": paul@mail.example"))
        step2.type(R.id.vcodeTextField, "000000")
        step2.findViewById<View>(R.id.goButton).performClick()
        until("the wrong-code note") { dialogText().contains("The code is wrong.") }
        step2.type(R.id.vcodeTextField, StandIn.server.mailedCode("paul@mail.example"))
        step2.findViewById<View>(R.id.goButton).performClick()
        until("the profile again") { current() is ProfileFragment }

        // After success the "login" preferences hold the new password, and the server then refuses
        // the old one and accepts the new one.
        val saved = activity.getSharedPreferences("login", Context.MODE_PRIVATE)
        assertEquals("paul" to "newtarsus88", saved.getString("userName", "") to saved.getString("password", ""))
        assertEquals(Status.ERROR, TabMeManager.login("paul", "tarsus777").status)
        assertEquals(Status.SUCCESS, TabMeManager.login("paul", "newtarsus88").status)
    }
}
