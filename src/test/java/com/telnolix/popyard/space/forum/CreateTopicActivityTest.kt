/*
 * Tests CreateTopicActivity against StandIn. The main test logs in, opens the forum tab's list and
 * starts topic creation from its floating button, then submits several times. Each failed check
 * shows a dialog whose text is read and dismissed. Once the forum, title, signature and content
 * pass, the activity finishes, and after the main activity restarts the forum list shows the new
 * topic first. The second test starts the activity logged out and expects the login dialog under
 * the "df" tag.
 */
package com.telnolix.popyard.space.forum

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.telnolix.popyard.space.LoginDialogFragment
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.waitFor
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.myard.TabMeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CreateTopicActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
        TabMeManager.isLogin = false
    }

    /**
     * Collects the text of every TextView in the subtree, depth first; other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // as the Forum tab's button starts it (TabForumFragment), on tab 0: the forum is chosen in the spinner
    private fun start() = Robolectric.buildActivity(CreateTopicActivity::class.java, Intent()
        .putExtra("type", "forum").putExtra("lan", "en").putExtra("forumId", 0)).setup().get()

    @Test
    fun aLoggedInUserCreatesATopicOnceTheChecksPass() {
        // Logging in first keeps the login dialog, which the last test expects when logged out,
        // from coming up.
        TabMeManager.login("alice", "wonderland8")
        TabForumManager.currentActiveTabIndex = 0
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_forum // the app opens on the tab chosen last
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Reaches the resumed ForumListFragment through the navigation host's primary fragment and
        // the forum tab's child manager; the result is null until those exist.
        fun shown() = (host.childFragmentManager.primaryNavigationFragment as? TabForumFragment)?.childFragmentManager
            ?.fragments?.filterIsInstance<ForumListFragment>()?.firstOrNull { it.isResumed }
        // Waits until the list fragment has a view and titles returns at least three entries.
        waitFor { shown()?.view != null && titles(shown()!!).size >= 3 }
        main.get().findViewById<View>(R.id.flb).performClick()
        // Pausing and stopping the main activity puts it behind the creation screen; restart and
        // resume below bring it forward again.
        main.pause().stop()
        val activity = Robolectric.buildActivity(CreateTopicActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        fun submitAndReadTheNote(): List<String> {
            // Remembers the latest dialog so the wait ends only when a new one appears after the
            // click.
            val before = ShadowDialog.getLatestDialog()
            activity.findViewById<View>(R.id.goButton).performClick()
            waitFor { ShadowDialog.getLatestDialog() != before }
            // Each dialog is dismissed after reading, so every submit is judged on its own note.
            return texts(ShadowDialog.getLatestDialog().window!!.decorView).also { ShadowDialog.getLatestDialog().dismiss() }
        }
        assertTrue(submitAndReadTheNote().contains("Please choose a forum"))
        // Choosing position 6 passes the forum check, so the next failure is the empty title.
        activity.findViewById<Spinner>(R.id.forumSpinner).setSelection(6)
        ShadowLooper.idleMainLooper()
        assertTrue(submitAndReadTheNote().contains("Title cannot be empty"))
        activity.findViewById<EditText>(R.id.titleEditText).setText("Penalty kicks in five-a-side")
        // A three-letter signature fails the length check; the longer one set below passes.
        activity.findViewById<EditText>(R.id.signatureEditText).setText("Tom")
        assertTrue(submitAndReadTheNote().contains("Signature is too short"))

        activity.findViewById<EditText>(R.id.signatureEditText).setText("Alice W.")
        activity.findViewById<EditText>(R.id.contentEditText).setText("Should a penalty be taken from the halfway line?")
        // With every check passing, the click sends the topic, and the activity finishes instead
        // of showing a note.
        activity.findViewById<View>(R.id.goButton).performClick()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)

        // back on the Forum tab, its list reloads once and shows the topic first, under the signature
        main.restart().resume()
        waitFor { titles(shown()!!).firstOrNull() == "Penalty kicks in five-a-side" }
        assertEquals("Penalty kicks in five-a-side", titles(shown()!!).firstOrNull())
        // The stored author name of the first stream item is the signature typed, not the login
        // name.
        assertEquals("Alice W.", TabForumManager.getListManager("en", 0).streamList[0].author.userName)
    }

    @Test
    fun loggedOutTheLoginDialogComesFirst() {
        val activity = start()
        // One idle lets the dialog's fragment transaction commit before the fragment is looked up.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("df") is LoginDialogFragment)
    }
}
