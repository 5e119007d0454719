// Plain stand-in for the StartApp SDK (com.startapp.android.publish), written for this project:
// no ad is ever served.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * A full-screen ad. A load never fills (onFailedToReceiveAd), so showAd shows nothing
 * (adNotDisplayed) and returns false.
 */
public class StartAppAd extends Ad {
    private boolean mReady;

    public StartAppAd(Context context) {
        super(context);
    }

    public void loadAd(AdEventListener listener) {
        mReady = false;
        if (listener != null) {
            listener.onFailedToReceiveAd(this);
        }
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!mReady && listener != null) {
            listener.adNotDisplayed(this);
        }
        return mReady;
    }
}
