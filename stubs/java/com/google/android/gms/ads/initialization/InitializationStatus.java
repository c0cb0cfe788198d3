/*
 * Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of the Google
 * Mobile Ads SDK. The app never reads it, so it has no members.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
