/*
 * Stand-in for the Google Mobile Ads request, written for this project (see AdView).
 */
package com.google.android.gms.ads;

/**
 * An ad request; it carries nothing, since no ad service is reached.
 */
public class AdRequest {

    /** Builds an empty request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
