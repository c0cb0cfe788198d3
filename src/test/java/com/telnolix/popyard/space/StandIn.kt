package com.telnolix.popyard.space

import com.telnolix.popyard.standin.StandInServer

/** Starts the stand-in server (stubs/server) once per JVM and points the app's OkHttp client at it. */
object StandIn {
    /** The running stand-in, for tests that read what it keeps (captcha texts, e-mailed codes). */
    lateinit var server: StandInServer

    fun start() {
        if (System.getProperty("popyard.standin") != null) return
        server = StandInServer.start(0)
        System.setProperty("popyard.standin", "127.0.0.1:${server.port()}")
    }
}
