/*
 * Stand-in for the Google Mobile Ads listener, written for this project (see AdView).
 */
package com.google.android.gms.ads;

/**
 * Callbacks of an ad view; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdOpened() {}

    public void onAdClosed() {}
}
