// Plain stand-in for the StartApp SDK (com.startapp.android.publish), written for this project:
// no ad is ever served.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * A banner that starts loading when it is made. A load never fills: the listener hears
 * onFailedToReceiveAd at once, from the constructor.
 */
public class Banner extends FrameLayout {

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        if (listener != null) {
            listener.onFailedToReceiveAd(this);
        }
    }
}
