/*
 * Stand-in for com.google.android.gms.ads.VideoOptions of the Google Mobile Ads SDK. Only what
 * the app calls: new VideoOptions.Builder().setStartMuted(true).build().
 */
package com.google.android.gms.ads;

public class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public boolean getStartMuted() { return startMuted; }

    /**
     * The SDK's Builder also has setCustomControlsRequested() and setClickToExpandRequested().
     * This one offers only setStartMuted().
     */
    public static class Builder {
        private boolean startMuted = true;

        public Builder() {}

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
