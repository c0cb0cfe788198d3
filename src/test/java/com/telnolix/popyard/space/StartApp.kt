/*
 * Runs the app the way a launcher would and prints what it shows, for reading rather than
 * asserting. The launch intent names the first activity, and the looper clock is advanced for the
 * hand-over. MainActivity is then built from the intent the splash started. show walks the
 * window's view tree depth first and prints one line per visible view, with its resource entry
 * name and any text, indented two spaces per level.
 */
package com.telnolix.popyard.space

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The README's start command (not a test: Surefire runs it only when asked for by name). Starts the
 * stand-in server, boots the app as a phone would (MyApplication, then the manifest's launcher
 * activity), lets the splash hand over and prints what MainActivity shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        StandIn.start()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Class.forName yields Class<*>, so treating the manifest's launcher as an Activity class
        // needs an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        println("launcher: ${splash.javaClass.simpleName}")
        // Advances the looper clock three seconds so the splash's timed hand-over has run before
        // its started intent is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val next: Intent = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Twenty rounds of 100 ms of looper time plus real sleeps give background loads time to
        // post their results before the tree is printed.
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        println("screen: ${main.javaClass.simpleName}, title \"${main.title}\"")
        show(main.window.decorView, 0)
    }

    private fun show(view: View, depth: Int) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // An id with no resource entry prints no name instead of stopping the walk with an
        // exception.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        // Only non-empty text is printed, quoted after the class name.
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (if (id.isNotEmpty()) " #$id" else "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), depth + 1)
    }
}
