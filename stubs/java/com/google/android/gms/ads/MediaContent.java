/*
 * Stand-in for com.google.android.gms.ads.MediaContent of the Google Mobile Ads SDK: the media of
 * a native ad, handed from NativeAd.getMediaContent() to MediaView.setMediaContent(). The app
 * reads none of its members.
 */
package com.google.android.gms.ads;

/**
 * The SDK interface declares members such as getAspectRatio() and hasVideoContent(). This one
 * declares none.
 */
public interface MediaContent {
}
