/*
 * Provides test support shared by the suites. One server runs per JVM and is found through its
 * address in a system property. A polling helper advances Robolectric's main looper while waiting
 * for asynchronous work.
 */
package com.telnolix.popyard.space

import com.telnolix.popyard.standin.StandInServer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Starts the stand-in server (stubs/server) once per JVM and points the app's OkHttp client at it. */
object StandIn {
    /** The running stand-in, for tests that read what it keeps (captcha texts, e-mailed codes). */
    lateinit var server: StandInServer

    fun start() {
        // The property marks the server as started, so a second call returns at once.
        if (System.getProperty("popyard.standin") != null) return
        // Port 0 lets the server take any free port, which is read back through port().
        server = StandInServer.start(0)
        System.setProperty("popyard.standin", "127.0.0.1:${server.port()}")
    }
}

/** Idles the main looper, 50 ms of its clock at a time, until the condition holds (at most ~10 s); says whether it does. */
fun waitFor(condition: () -> Boolean): Boolean {
    for (i in 0 until 200) {
        if (condition()) return true
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50)
    }
    // One last check after the final idle, so a condition that becomes true on the last step still
    // counts.
    return condition()
}
