/*
 * Drives the login flow of the Me tab and of the login dialog through MainActivity under
 * Robolectric. Each test builds the activity, fills the login fields with the type helper and
 * clicks the login or logout button. It then checks which screen is shown, the dialog text,
 * TabMeManager.isLogin and the saved "login" preferences. setUp has to run before the activity is
 * built, because it clears the login state and the saved account that the screens read.
 */
package com.telnolix.popyard.space.myard

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnolix.popyard.space.LoginDialogFragment
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.model.PopYardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TabMeFragmentTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.toggleLanguage("en")
        // The flag and the saved preferences are both cleared, so each test starts logged out with
        // no saved account.
        TabMeManager.isLogin = false
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit()
    }

    /**
     * Sets the text of the EditText with the given id inside this view. It serves both the Me
     * tab's login screen and the dialog's view.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Selecting the Me tab is remembered for the next MainActivity; other tests expect the default. */
    @After
    fun tearDown() {
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_news
    }

    @Test
    fun meTabLogsInWithTheAccountAndOutAgain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting this item moves the NavHostFragment to the Me destination. The tab is then
        // found as the host's primary navigation fragment. shown returns whichever child fragment
        // fills tab_me_container: LoginFragment while logged out, MyardFragment once logged in.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_myard
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var tab: TabMeFragment
        until("the Me tab") { (host.childFragmentManager.primaryNavigationFragment as? TabMeFragment)?.also { tab = it } != null }
        val shown = { tab.childFragmentManager.findFragmentById(R.id.tab_me_container) as Fragment? }
        until("the login screen") { shown() is LoginFragment }

        // The login view is read once and reused. After a wrong password LoginFragment stays on
        // screen, so the same fields are typed into again.
        val login = shown()!!.requireView()
        // With both fields still empty, the answer is the user-name-required message.
        login.findViewById<View>(R.id.login_button).performClick()
        assertTrue(dialogText(), dialogText().contains(main.getString(R.string.user_name_is_required_for_login)))
        login.type(R.id.userNameEditText, "alice")
        login.type(R.id.passwordEditText, "not-her-password")
        login.findViewById<View>(R.id.login_button).performClick()
        // A wrong password is answered by the server's note, and the login flag stays false.
        until("the server's note") { dialogText().contains("The user name or the password is wrong.") }
        assertFalse(TabMeManager.isLogin)

        login.type(R.id.passwordEditText, "wonderland8")
        login.findViewById<View>(R.id.login_button).performClick()
        until("the yard") { shown() is MyardFragment }
        assertTrue(TabMeManager.isLogin)
        // A successful login stores the user name and password under these keys of the "login"
        // preferences.
        val saved = main.getSharedPreferences("login", Context.MODE_PRIVATE)
        assertEquals("alice" to "wonderland8", saved.getString("userName", "") to saved.getString("password", ""))

        // Logging out brings LoginFragment back with a note and empties the saved user name.
        shown()!!.requireView().findViewById<View>(R.id.logout_button).performClick()
        until("the login screen again") { shown() is LoginFragment }
        assertTrue(dialogText(), dialogText().contains("You have logged out."))
        assertFalse(TabMeManager.isLogin)
        assertEquals("", saved.getString("userName", ""))
    }

    @Test
    fun loginDialogLogsInAndCallsBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var calledBack = false
        // The callback passed to the constructor only sets the flag. The test expects it to run
        // once the login succeeds.
        LoginDialogFragment { calledBack = true }.show(main.supportFragmentManager, LoginDialogFragment.TAG)
        until("the dialog") { main.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)?.view != null }
        val view = main.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)!!.requireView()

        view.type(R.id.userNameEditText, "alice")
        view.findViewById<View>(R.id.login_button).performClick()
        // This time the name is filled but the password is not, so the password-required message
        // is shown instead.
        assertTrue(dialogText(), dialogText().contains(main.getString(R.string.password_is_required_for_login)))
        view.type(R.id.passwordEditText, "wonderland8")
        view.findViewById<View>(R.id.login_button).performClick()
        until("the call back") { calledBack }
        assertTrue(TabMeManager.isLogin)
        assertEquals("alice", TabMeManager.userName)
    }

    @Test
    fun aLoginDialogRebuiltAfterRotationStillLogsIn() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        LoginDialogFragment { }.show(controller.get().supportFragmentManager, LoginDialogFragment.TAG)
        until("the dialog") { controller.get().supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)?.view != null }
        // Recreating the activity rebuilds the dialog from the fragment manager's saved state.
        // That is why the dialog is looked up again by TAG in the new activity's manager before
        // typing.
        controller.recreate()
        val manager = controller.get().supportFragmentManager
        until("the rebuilt dialog") { manager.findFragmentByTag(LoginDialogFragment.TAG)?.view != null }
        val view = manager.findFragmentByTag(LoginDialogFragment.TAG)!!.requireView()
        view.type(R.id.userNameEditText, "alice")
        view.type(R.id.passwordEditText, "wonderland8")
        view.findViewById<View>(R.id.login_button).performClick()
        // The rebuilt dialog must still log in and dismiss itself, which removes it from the
        // manager.
        until("the dialog to close") { manager.findFragmentByTag(LoginDialogFragment.TAG) == null }
        assertTrue(TabMeManager.isLogin)
    }
}
