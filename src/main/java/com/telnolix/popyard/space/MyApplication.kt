/*
 * Publishes the application instance through a static field at process start, then creates an
 * AdMobAppOpenManager for it.
 */
package com.telnolix.popyard.space

import android.app.Application
import com.telnolix.popyard.space.admob.AdMobAppOpenManager

class MyApplication : Application() {

    companion object {
        lateinit var context: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        MyApplication.context = this
        AdMobAppOpenManager(this)
    }

    override fun onTerminate() {
        super.onTerminate()
    }
}
