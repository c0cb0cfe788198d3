package com.telnolix.popyard.space

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.telnolix.popyard.space.myard.TabMeManager

object Beacons {


    const val TAG = "Beacons"
    var firstRankedFetchDelayed = false

    fun scheduleAutoLogin(context: Context) {
        TabMeManager.autoLogin()
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val interval = AlarmManager.INTERVAL_HOUR
        // A PendingIntent with the same target and request code 0 is reused, so calling scheduleAutoLogin again
        // replaces this alarm instead of adding a second one. FLAG_IMMUTABLE is required when
        // targeting Android 12 or later.
        val alarmIntent =
            Intent(context, MyLogin::class.java).let { intent ->
                PendingIntent.getBroadcast(
                    context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
        // A trigger time of 0 on the elapsed clock has already passed, so the first broadcast
        // comes soon and then repeats about every 24 hours. ELAPSED_REALTIME does not wake the
        // device.
        alarmMgr.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME,
            0,
            interval * 24,
            alarmIntent
        )
    }


    fun scheduleGeoCookies(context: Context) {
        TabMeManager.getGeoCookies()

        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val interval = AlarmManager.INTERVAL_HOUR
        val alarmIntent =
            Intent(context, MyGeo::class.java).let { intent ->
                PendingIntent.getBroadcast(
                    context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
        // Same scheme as scheduleAutoLogin, but the alarm repeats about every 6 hours.
        alarmMgr.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME,
            0,
            interval * 6,
            alarmIntent
        )
    }



    class MyLogin : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Fired by the daily alarm set in scheduleAutoLogin.
            TabMeManager.autoLogin()
        }
    }

    class MyGeo : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Fired by the six-hourly alarm set in scheduleGeoCookies.
            TabMeManager.getGeoCookies()
        }
    }

}
