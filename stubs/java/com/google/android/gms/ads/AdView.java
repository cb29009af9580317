/*
 * Stand-in for the Google Mobile Ads banner view, written for this project: no ad service can be
 * reached here, so it shows nothing and answers every load with a failure. Only the members that
 * the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner stand-in: loadAd answers later, on the main looper, with onAdFailedToLoad to the
 * listener set by then. It never reports an ad as loaded.
 */
public class AdView extends FrameLayout {

    /** Error code of a request that the ad service could not fill. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK's AdView, it requests nothing and always reports a no-fill failure, never
     * onAdLoaded.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad service in this build"));
            }
        });
    }
}
