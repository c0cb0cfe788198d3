/*
 * Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK: the listener an
 * AdLoader reports to. Only the failure callback, which the stand-in AdLoader calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {}

    /**
     * The SDK's AdListener also has onAdLoaded, onAdOpened, onAdClicked and more. This stub has
     * only this one.
     */
    public void onAdFailedToLoad(LoadAdError error) {}
}
