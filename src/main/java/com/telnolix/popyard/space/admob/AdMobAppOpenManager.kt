/*
 * Shows an app-open ad each time the app as a whole comes to the foreground, using one preloaded
 * ad and the activity most recently started or resumed. The constructor subscribes to both
 * per-activity callbacks and the process lifecycle. A process ON_START calls showAdIfAvailable,
 * which either shows the held ad and drops it, or starts a load through fetchAd. The loaded ad
 * comes back through onAdLoaded, which stores it with a timestamp, and an ad held four hours or
 * longer is treated as unavailable.
 */
package com.telnolix.popyard.space.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.telnolix.popyard.space.MyApplication
import java.util.Date

class AdMobAppOpenManager(private val myApplication: MyApplication):
    AppOpenAd.AppOpenAdLoadCallback(),
    Application.ActivityLifecycleCallbacks, LifecycleObserver {

    companion object{
        private const val TAG="AdMobAppOpenManager"
    }

    private var appOpenAd: AppOpenAd? = null
    /**
     * Epoch milliseconds taken when the held ad loaded, and zero before any load.
     */
    private var loadTime: Long = 0

    init {
        this.myApplication.registerActivityLifecycleCallbacks(this)
        // Registering in init means callbacks start as soon as the manager is built, so it must be
        // created before the first activity starts for currentActivity to be filled.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun fetchAd() {
        // Have unused ad, no need to fetch another.
        if (appOpenAd != null) {
            return
        }

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            myApplication, "ca-app-pub-0000000000000000/0000000000", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this
        )
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        this.appOpenAd = ad
        this.loadTime = Date().getTime()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {   }

    /**
     * Set on start and resume and cleared on destroy, and showAdIfAvailable refuses to show while
     * it is null.
     */
    private var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d(TAG," ActivityLifecycleCallbacks -> onActivityCreated")
    }
    override fun onActivityStarted(activity: Activity) { currentActivity = activity }

    override fun onActivityResumed(activity: Activity) { currentActivity = activity }
    override fun onActivityStopped(activity: Activity) {  }
    override fun onActivityPaused(activity: Activity) {  }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {  }
    override fun onActivityDestroyed(activity: Activity) { currentActivity = null }

    /**
     * This process-level ON_START fires when the app returns to the foreground, not on every
     * activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfAvailable()
        Log.d(TAG, "onStart")
    }

    private val numHours: Long = 4

    /**
     * Example: an ad loaded three hours ago gives 10,800,000 ms, which is below 14,400,000 (four
     * hours), so this returns true.
     */
    private fun wasLoadTimeLessThanNHoursAgo(): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo()
    }

    private fun showAdIfAvailable() {
        // A missing or stale ad, or no activity to show it on, leads to a fetch instead, so a
        // later foreground may find an ad ready.
        if (!isAdAvailable() || currentActivity == null) {
            Log.d(TAG, "Can not show ad.")
            fetchAd()
            return
        }
        Log.d(TAG, "Will show ad.")
        // The shown ad is cleared from appOpenAd, so a later foreground fetches a new one.
        val ad = appOpenAd!!
        appOpenAd = null
        ad.show(currentActivity!!)
    }

}
