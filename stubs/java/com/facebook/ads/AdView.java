// Plain stand-in for Facebook Audience Network (com.facebook.ads), written for this project:
// no ad is ever served.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner for one placement. A load never fills: it reports AdError.NO_FILL to the listener.
 */
public class AdView extends FrameLayout implements Ad {
    private final String mPlacementId;
    private AdListener mAdListener;

    /**
     * adSize is ignored, unlike the real AdView.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        mPlacementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    @Override
    public void loadAd() {
        if (mAdListener != null) {
            mAdListener.onError(this, AdError.NO_FILL);
        }
    }

    @Override
    public String toString() {
        return "AdView[" + mPlacementId + "]";
    }
}
