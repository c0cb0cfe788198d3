/*
 * Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK. The app only
 * builds an empty request: new AdRequest.Builder().build().
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public Builder() {}

        /**
         * The SDK's Builder also takes keywords, content URLs and extras. This stub builds only an
         * empty request.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
