/*
 * Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener of the
 * Google Mobile Ads SDK: the callback of MobileAds.initialize (the app passes a Kotlin lambda).
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
