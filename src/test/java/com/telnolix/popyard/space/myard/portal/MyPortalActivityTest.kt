/*
 * Tests MyPortalActivity and MyPortalListData against the portal requests that PortalArea answers.
 * Posts published through MyPublisher are listed newest first, then trashed, edited and hidden
 * from the row icons. The settings screen saves slogan, colour and language filter, and a picked
 * image becomes the avatar. Paging, refusals and a stale session are checked too. setUp resets the
 * list and the setting and logs in, and each step uses waitFor on the data or the views before
 * acting. The portal keeps its items in memory between requests, so titles carry a number to tell
 * them apart.
 */
package com.telnolix.popyard.space.myard.portal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.waitFor
import com.telnolix.popyard.space.common.MyPublisher
import com.telnolix.popyard.space.common.okHttpClient
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.people.PeopleDetailActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class MyPortalActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
        MyPortalListData.reset()
        MyPortalListData.setting = MyPortalSetting()
        assertEquals(Status.SUCCESS, TabMeManager.login("alice", "wonderland8").status)
    }

    /**
     * Reads the message view of the latest material dialog, which holds the text of notes and
     * confirmations.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()
        .findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()

    private fun rows(list: RecyclerView): List<String> {
        // Measuring and laying the list out by hand, 4000 pixels tall, attaches its rows. Only
        // then do childCount and the titles reflect the loaded items.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    @Test
    fun myPublishedPostsAreListedTrashedEditedAndHidden() {
        // nanoTime modulo 100000 gives a number of up to five digits. It keeps these titles apart
        // from posts made earlier.
        val n = System.nanoTime() % 100000
        val titles = listOf("First of $n", "Second of $n", "Third of $n")
        // Each createTopic must answer done. The portal adds each new item at the front of the
        // user's list, so the newest comes first.
        for (t in titles) assertEquals("done", MyPublisher.createTopic("forum", 0, 0, 0, 6, 0, 0, t, "Said $t", "alice").dict["object_name"])

        val activity = Robolectric.buildActivity(MyPortalActivity::class.java).setup().get()
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { rows(list()).size >= 3 }
        // Newest first, so the three rows read Third, Second, First.
        assertEquals(titles.reversed(), rows(list()).take(3))

        // Row 2 is First, the oldest, and trashing it removes it from the list.
        list().getChildAt(2).findViewById<View>(R.id.trashIV).performClick()
        waitFor { titles[0] !in rows(list()) }
        // Row 0 is now Third. Its edit icon opens a form with title_text_field and go_button, and
        // saving puts Edited at the top in Third's place.
        list().getChildAt(0).findViewById<View>(R.id.editIV).performClick()
        waitFor { activity.findViewById<View>(R.id.go_button) != null }
        activity.findViewById<EditText>(R.id.title_text_field).setText("Edited $n")
        activity.findViewById<View>(R.id.go_button).performClick()
        waitFor { activity.findViewById<RecyclerView>(R.id.recyclerView)?.let { rows(it).firstOrNull() } == "Edited $n" }
        assertEquals(listOf("Edited $n", titles[1]), rows(list()).take(2))

        // Hiding row 0 clears its show flag. The public page opened from the myPortal menu lists
        // only items that are shown and not trashed, so its first row is Second.
        list().getChildAt(0).findViewById<View>(R.id.showIV).performClick()
        waitFor { !MyPortalListData.getItemAt(0).show }
        shadowOf(activity).clickMenuItem(R.id.myPortal)
        val page = Robolectric.buildActivity(PeopleDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { rows(page.findViewById(R.id.recyclerView)).isNotEmpty() }
        assertEquals(titles[1], rows(page.findViewById(R.id.recyclerView))[0])

        // A reset and refetch read the server's copy: the edit and the hidden flag were kept, and
        // the trashed post is out of the list.
        MyPortalListData.reset()
        MyPortalListData.fetch()
        assertEquals("Edited $n", MyPortalListData.getItemAt(0).title)
        assertFalse(MyPortalListData.getItemAt(0).show)
        assertFalse(MyPortalListData.list.any { it.title == titles[0] })
    }

    @Test
    fun settingsAreSavedAndAPickedAvatarIsUploadedAndServedBack() {
        val activity = Robolectric.buildActivity(MyPortalActivity::class.java).setup().get()
        // The settings id is the uid as text, so 1001 means the page carrying the settings has
        // been read.
        waitFor { MyPortalListData.setting.id == "1001" }
        shadowOf(activity).clickMenuItem(R.id.myPortalConfig)
        waitFor { activity.findViewById<View>(R.id.save_button) != null }

        val slogan = "Slow news ${System.nanoTime()}"
        activity.findViewById<EditText>(R.id.slogan_text_field).setText(slogan)
        // Blue is saved as colour 5 and spinner position 1 as cn, as the refetch checks. The
        // looper is idled so the spinner's selection is delivered before saving.
        activity.findViewById<View>(R.id.color_btn_blue).performClick()
        activity.findViewById<Spinner>(R.id.language_filter).setSelection(1)
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.save_button).performClick()
        waitFor { MyPortalListData.setting.slogan == slogan }
        assertEquals(activity.getString(R.string.portal_setting_update_done), dialogText())
        MyPortalListData.reset()
        MyPortalListData.fetch()
        assertEquals(slogan, MyPortalListData.setting.slogan)
        assertEquals("5", MyPortalListData.setting.backgroundColor)
        assertEquals("cn", MyPortalListData.setting.filterLan)

        activity.findViewById<View>(R.id.ivAvatar).performClick()
        // The avatar tap starts an ACTION_GET_CONTENT picker for a result. The test answers it
        // with a content URI whose stream is an 8 by 8 PNG.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val image = Uri.parse("content://pictures/avatar.png")
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        shadowOf(activity.contentResolver).registerInputStream(image, ByteArrayInputStream(png))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        // The upload is done once the setting holds the URL the server handed back.
        waitFor { MyPortalListData.setting.avatarURL.isNotEmpty() }

        val avatar = MyPortalListData.setting.avatarURL
        // The server keeps the bytes as sent and serves them under the new URL with Content-Type
        // image/jpeg, even though they are a PNG here.
        okHttpClient.newCall(Request.Builder().url(avatar).build()).execute().use {
            assertEquals("image/jpeg", it.header("Content-Type"))
            assertTrue(it.body!!.bytes().isNotEmpty())
        }
        MyPortalListData.reset()
        MyPortalListData.fetch()
        // After a refetch the avatar bit is 1 and the URL matches the one from the upload.
        assertEquals(1, MyPortalListData.setting.avatarBit)
        assertEquals(avatar, MyPortalListData.setting.avatarURL)
    }

    @Test
    fun theAllLanguagesFilterIsSavedAndPickedAgainWhenTheSettingsReopen() {
        // Builds a fresh activity, waits for the settings to load and opens the settings screen,
        // returning its language spinner.
        fun openSettings(): Spinner {
            val activity = Robolectric.buildActivity(MyPortalActivity::class.java).setup().get()
            waitFor { MyPortalListData.setting.id == "1001" }
            shadowOf(activity).clickMenuItem(R.id.myPortalConfig)
            waitFor { activity.findViewById<View>(R.id.save_button) != null }
            ShadowLooper.idleMainLooper()
            return activity.findViewById(R.id.language_filter)
        }
        val spinner = openSettings()
        // Position 2 is saved as all. The server keeps cn and all as sent and stores any other
        // value as en.
        spinner.setSelection(2)
        ShadowLooper.idleMainLooper()
        spinner.rootView.findViewById<View>(R.id.save_button).performClick()
        waitFor { MyPortalListData.setting.filterLan == "all" }
        MyPortalListData.reset()
        MyPortalListData.fetch()
        assertEquals("all", MyPortalListData.setting.filterLan)
        // Reopening must select position 2 from the loaded all value, without changing the
        // setting.
        assertEquals(2, openSettings().selectedItemPosition)
        assertEquals("all", MyPortalListData.setting.filterLan)
    }

    @Test
    fun pagingEndsOnAnEmptyPageRefusalsAreNotesAndANoteStillOpensTheSettings() {
        // This portal URL belongs to the session ended by the logout below. It is kept so it can
        // be put back after the new login.
        val stale = TabMeManager.myCookie.myportUrl
        TabMeManager.logOut()
        TabMeManager.login("alice", "wonderland8")
        // An id of 7 is not the user's own (theirs is 1001), so the server refuses the save, and
        // the client reads the refusal as a warning.
        val refused = MyPortalSetting().apply { id = "7" }.update(MyPortalSetting().apply { id = "7" })
        assertEquals("warning", refused.dict["object_name"])
        // An item id of -1 matches no portal item, so the edit is answered with a note.
        assertEquals("note", MyPortalListData.submitItem(0, -1, "Lost", "").dict["object_name"])
        // Fetches page after page until one reports a total of 0. One more fetch must also report
        // 0 and leave the page counter where it was, so an empty page does not advance it.
        do { val total = MyPortalListData.fetch().dict["total"] } while (total != "0")
        val page = MyPortalListData.page
        assertEquals("0", MyPortalListData.fetch().dict["total"])
        assertEquals(page, MyPortalListData.page)

        // With the old URL the server finds no live session and answers with the note Please log
        // in first.
        TabMeManager.myCookie.myportUrl = stale
        val activity = Robolectric.buildActivity(MyPortalActivity::class.java).setup().get()
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals("Please log in first.", dialogText())
        // Even after that note the settings menu opens, with the red colour button checked as the
        // default.
        shadowOf(activity).clickMenuItem(R.id.myPortalConfig)
        waitFor { activity.findViewById<View>(R.id.color_btn_red) != null }
        assertTrue(activity.findViewById<RadioButton>(R.id.color_btn_red).isChecked)
    }
}
