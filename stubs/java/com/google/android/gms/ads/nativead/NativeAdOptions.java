/*
 * Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions of the Google Mobile Ads SDK.
 * Only what the app calls: new NativeAdOptions.Builder().setVideoOptions(...).build().
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    private final VideoOptions videoOptions;

    private NativeAdOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    public VideoOptions getVideoOptions() { return videoOptions; }

    public static class Builder {
        private VideoOptions videoOptions;

        public Builder() {}

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions);
        }
    }
}
