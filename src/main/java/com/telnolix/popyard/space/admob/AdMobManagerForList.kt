/*
 * Keeps a shared pool of native ads for list screens, which the grid cell view holder draws from.
 * Setup initializes the SDK and then builds a loader whose callback appends each received ad to
 * listNativeAds. Loads come in batches of five. A reload happens when the pool is more than 900 s
 * old, and otherwise only when at least 120 s have passed since the last load and the pool holds
 * 100 ads or fewer.
 */
package com.telnolix.popyard.space.admob

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.time.Instant

object AdMobManagerForList {

    const val TAG: String = "AdMobManagerForList"

    var adLoader: AdLoader? = null

    val listNativeAds = mutableListOf<NativeAd>()

    /**
     * Epoch seconds. The zero start values make the first loadNativeAds call count as a full
     * refresh.
     */
    private var lastRefreshTime = 0L
    private var lastLoadTime = 0L
    private const val maxRefreshInterval = 900
    private const val minRefreshInterval = 120

    var roundRobinCounter = 0

    fun setupAdMob(context: Context) {
        MobileAds.initialize(context) {
            adLoader = createAdLoader(context)
            // Runs only after SDK initialization completes, so adLoader stays null until then.
            loadNativeAds()
        }
    }

    private fun createAdLoader(context: Context): AdLoader {

        return AdLoader.Builder(context, AdmobSettings.getNativeUnitID("list"))
            .forNativeAd {
                listNativeAds.add(it)
            }
            .withNativeAdOptions(
                NativeAdOptions.Builder().setVideoOptions(
                    VideoOptions.Builder().setStartMuted(true).build()
                ).build()
            )
            .withAdListener(object : AdListener() {
                fun onAdFailedToLoad(errorCode: Int) {
                    Log.d(TAG, "Failed to load native ad: $errorCode")
                }
            }).build()
    }

    fun loadNativeAds() {
        if (adLoader == null) return
        // Skipping while a batch is still loading avoids overlapping requests.
        if (adLoader!!.isLoading) return

        val currentTime = Instant.now().epochSecond
        val elapsedTime = currentTime - lastRefreshTime

        if (elapsedTime > maxRefreshInterval) {
            // The pool is destroyed and emptied before the new batch arrives, so hasNativeAds
            // returns false until an ad comes back.
            resetNativeList()
            lastRefreshTime = Instant.now().epochSecond
            roundRobinCounter = 0
        } else if (currentTime - lastLoadTime < minRefreshInterval || listNativeAds.count() > 100) {
            return
        }

        lastLoadTime = currentTime
        adLoader!!.loadAds(AdRequest.Builder().build(), 5)
    }

    fun getOneAd(): NativeAd? {
        val listSize = listNativeAds.size
        if (listSize > 0) {
            // The modulo keeps the index in range after the pool shrinks. Example: counter 4 with
            // 3 ads picks index 1 and stores 2.
            val adPosition: Int = roundRobinCounter % listSize
            val ad = listNativeAds[adPosition]
            roundRobinCounter = adPosition + 1
            return ad
        }
        return null
    }

    fun hasNativeAds(): Boolean {
        return listNativeAds.isNotEmpty();
    }

    /**
     * Each ad is destroyed before the list is cleared, so no pooled ad is left undestroyed.
     */
    fun resetNativeList() {
        listNativeAds.forEach {
            it.destroy()
        }
        listNativeAds.clear()
    }
}
