/*
 * Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK
 * (play-services-ads), which no registry serves in a usable form here. Only what the app calls:
 * initialize(Context, listener). The stand-in network never fills; initialization always succeeds.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {}

    /** Reports completion on the main thread, as the SDK does, with no adapter errors. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) return;
        // Nothing is set up before the callback is posted, unlike the SDK, which initializes its
        // mediation adapters first.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {});
            }
        });
    }
}
