/*
 * Calls MyProfileData directly, with no screens, against the server StandIn.start() brings up. It
 * covers the refusal when logged out, the account and stats fetches, and both two-step change
 * flows. A step-1 reply either refuses with a note or returns a challenge whose "me" value the
 * matching step 2 takes, and only that challenge, within its own flow, gets a done flag back.
 */
package com.telnolix.popyard.space.myard.profile

import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyProfileDataTest {

    /**
     * Every test starts from a fresh StandIn, English text and a cleared login flag, so messages
     * can be compared as English strings.
     */
    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.toggleLanguage("en")
        TabMeManager.isLogin = false
    }

    @Test
    fun profileRepliesAndTheirBranches() {
        // Logging in and then out checks the refusal after a real logout, not only after the flag
        // cleared in setUp.
        TabMeManager.login("alice", "wonderland8")
        TabMeManager.logOut()
        val loggedOut = MyProfileData.fetchAccountInfo()
        assertEquals(Status.ERROR to "Please log in first.", loggedOut.status to loggedOut.message)

        assertEquals(Status.SUCCESS, TabMeManager.login("alice", "wonderland8").status)
        assertEquals(Status.SUCCESS, MyProfileData.fetchAccountInfo().status)
        assertEquals(listOf("alice", "alice@mail.example", "2023-03-14", "2023-03-14 09:30:00"),
            with(MyProfileData) { listOf(username, email, dateJoin, timeJoin) })
        assertEquals(Status.SUCCESS, MyProfileData.fetchStatsInfo().status)
        // The value itself is the failure message, and an empty count also fails the digits check.
        assertTrue(MyProfileData.noteNumber, MyProfileData.noteNumber.matches(Regex("\\d+")))

        // Both a wrong password and a new address equal to the current one are refused with a
        // non-empty note.
        for ((email, pass) in listOf("other@mail.example" to "not-her-password", "alice@mail.example" to "wonderland8")) {
            val refused = MyProfileData.changeEmailStep1(email, pass).dict
            assertTrue(refused.toString(), refused["object_name"] == "note" && refused["message"]!!.isNotEmpty())
        }
        val challenge = MyProfileData.changeEmailStep1("alice.other@mail.example", "wonderland8").dict
        assertEquals("new_email_verification_challenge", challenge["object_name"])
        assertTrue(challenge["me"]!!.toInt() > 0)
        val wrongCode = MyProfileData.changeEmailStep2(challenge["me"]!!, "000000").dict
        assertEquals("0", wrongCode["done"])
        assertTrue(wrongCode["msg"]!!.isNotEmpty())
        // A challenge id that step 1 never returned gets a note, not a done flag.
        assertEquals("note", MyProfileData.changeEmailStep2("999999", "000000").dict["object_name"])

        assertEquals("note", MyProfileData.changePasswordStep1("short", "short", "en").dict["object_name"])
        val passwd = MyProfileData.changePasswordStep1("longenough1", "longenough1", "en").dict
        assertEquals("new_passwd_verification_challenge" to "alice@mail.example", passwd["object_name"] to passwd["email"])
        assertEquals("0", MyProfileData.changePasswordStep2(passwd["me"]!!, "000000", "en").dict["done"])
        // The e-mail step 2 refuses the password challenge, so a challenge only works in its own
        // flow.
        assertEquals("note", MyProfileData.changeEmailStep2(passwd["me"]!!, "000000").dict["object_name"])
    }
}
