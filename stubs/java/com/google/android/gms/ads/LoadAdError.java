/*
 * Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK: the error a
 * failed load reports (here always "no fill").
 */
package com.google.android.gms.ads;

/**
 * Unlike the SDK's class, this one does not extend AdError and has no getResponseInfo() or
 * getCause().
 */
public class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The "no fill" error every load of the stand-in ends with (code 3, as the SDK's). */
    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getDomain() { return domain; }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
