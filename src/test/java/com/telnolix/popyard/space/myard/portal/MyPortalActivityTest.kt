package com.telnolix.popyard.space.myard.portal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.StandIn
import com.telnolix.popyard.space.common.okHttpClient
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import okhttp3.Request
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
class MyPortalActivityTest {

    @Before
    fun setUp() {
        StandIn.start()
        PopYardManager.language = "en"
        MyPortalListData.reset()
        MyPortalListData.setting = MyPortalSetting()
        assertEquals(Status.SUCCESS, TabMeManager.login("alice", "wonderland8").status)
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50)
        }
    }

    private fun dialogText() = ShadowDialog.getLatestDialog()
        .findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()

    @Test
    fun settingsAreSavedAndAPickedAvatarIsUploadedAndServedBack() {
        val activity = Robolectric.buildActivity(MyPortalActivity::class.java).setup().get()
        waitFor { MyPortalListData.setting.id == "1001" }
        shadowOf(activity).clickMenuItem(R.id.myPortalConfig)
        waitFor { activity.findViewById<View>(R.id.save_button) != null }

        val slogan = "Slow news ${System.nanoTime()}"
        activity.findViewById<EditText>(R.id.slogan_text_field).setText(slogan)
        activity.findViewById<View>(R.id.color_btn_blue).performClick()
        activity.findViewById<View>(R.id.save_button).performClick()
        waitFor { MyPortalListData.setting.slogan == slogan }
        assertEquals(activity.getString(R.string.portal_setting_update_done), dialogText())
        MyPortalListData.reset()
        MyPortalListData.fetch()
        assertEquals(slogan, MyPortalListData.setting.slogan)
        assertEquals("5", MyPortalListData.setting.backgroundColor)

        activity.findViewById<View>(R.id.ivAvatar).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val image = Uri.parse("content://pictures/avatar.png")
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        shadowOf(activity.contentResolver).registerInputStream(image, ByteArrayInputStream(png))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        waitFor { MyPortalListData.setting.avatarURL.isNotEmpty() }

        val avatar = MyPortalListData.setting.avatarURL
        okHttpClient.newCall(Request.Builder().url(avatar).build()).execute().use {
            assertEquals("image/jpeg", it.header("Content-Type"))
            assertTrue(it.body!!.bytes().isNotEmpty())
        }
        MyPortalListData.reset()
        MyPortalListData.fetch()
        assertEquals(1, MyPortalListData.setting.avatarBit)
        assertEquals(avatar, MyPortalListData.setting.avatarURL)
    }

    @Test
    fun aNoteInsteadOfTheListStillOpensTheSettingsAndSettingsOfAnotherIdAreRefused() {
        val stale = TabMeManager.myCookie.myportUrl
        TabMeManager.logOut()
        TabMeManager.login("alice", "wonderland8")
        val refused = MyPortalSetting().apply { id = "7" }.update(MyPortalSetting().apply { id = "7" })
        assertEquals("warning", refused.dict["object_name"])

        TabMeManager.myCookie.myportUrl = stale
        val activity = Robolectric.buildActivity(MyPortalActivity::class.java).setup().get()
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals("Please log in first.", dialogText())
        shadowOf(activity).clickMenuItem(R.id.myPortalConfig)
        waitFor { activity.findViewById<View>(R.id.color_btn_red) != null }
        assertTrue(activity.findViewById<RadioButton>(R.id.color_btn_red).isChecked)
    }
}
