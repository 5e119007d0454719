// Plain stand-in for Facebook Audience Network (com.facebook.ads), written for this project:
// no ad is ever served.
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad for one placement. A load never fills: it reports AdError.NO_FILL to the
 * listener, so the ad is never loaded and show() shows nothing.
 */
public class InterstitialAd implements Ad {
    private final String mPlacementId;
    private InterstitialAdListener mAdListener;
    private boolean mAdLoaded;

    public InterstitialAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        mAdListener = listener;
    }

    @Override
    public void loadAd() {
        mAdLoaded = false;
        if (mAdListener != null) {
            mAdListener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return mAdLoaded;
    }

    /** Shows the ad if one is loaded; returns whether it did. */
    public boolean show() {
        return mAdLoaded;
    }

    @Override
    public String toString() {
        return "InterstitialAd[" + mPlacementId + "]";
    }
}
