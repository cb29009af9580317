/*
 * Stand-in for the Google Mobile Ads load error, written for this project (see AdView).
 */
package com.google.android.gms.ads;

/**
 * Why an ad request failed: a code and a message.
 */
public class LoadAdError {
    private final int code;
    private final String message;

    /**
     * Unlike the SDK's, no getters, domain or cause.
     */
    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError " + code + ": " + message;
    }
}
