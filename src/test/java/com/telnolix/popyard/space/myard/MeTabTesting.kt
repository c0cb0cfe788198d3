/*
 * Shared helpers for the myard tests. until polls the main looper for a condition, dialogText
 * reads the texts of the latest dialog for asserts and failure messages, and pressOk dismisses a
 * MaterialDialog the way a user would.
 */
package com.telnolix.popyard.space.myard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Idles the main looper until the condition holds (at most ~10 s); fails when it never does. */
internal fun until(what: String = "condition", condition: () -> Boolean) {
    // 200 rounds of 50 ms give the time limit.
    for (i in 0 until 200) {
        // Each round first runs the work posted to the main thread, then checks, then sleeps so
        // that work off the main thread can finish.
        ShadowLooper.idleMainLooper()
        if (condition()) return
        Thread.sleep(50)
    }
    // A final check that fails includes the latest dialog's text, which shows what screen was up
    // when it timed out.
    assertTrue("timed out waiting for $what; last dialog: ${dialogText()}", condition())
}

/** The texts of the dialog shown last (title, message), joined by newlines; "" when none. */
internal fun dialogText(): String {
    val dialog = ShadowDialog.getLatestDialog() ?: return ""
    val texts = mutableListOf<String>()
    fun walk(v: View) {
        // Buttons are skipped, so only the title and message texts remain.
        if (v is TextView && v !is android.widget.Button && v.text.isNotEmpty()) texts += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    // A dialog with no window yields an empty string.
    dialog.window?.decorView?.let { walk(it) }
    return texts.joinToString("\n")
}

/** Presses OK on the dialog shown last, as the user would. */
internal fun pressOk() {
    (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    // Idling runs the work the click posted, such as the dialog closing.
    ShadowLooper.idleMainLooper()
}
