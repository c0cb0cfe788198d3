/*
 * Stand-in for com.google.android.gms.ads.nativead.NativeAd of the Google Mobile Ads SDK. Only the
 * members the app calls: the asset getters, destroy(), the nested Image (getDrawable()) and
 * OnNativeAdLoadedListener (AdLoader.Builder.forNativeAd). The stand-in network never fills, so
 * no instance is ever made by it.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public NativeAd() {}

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getAdvertiser();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract Double getStarRating();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract void destroy();

    public abstract static class Image {
        public Image() {}

        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
