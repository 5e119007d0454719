// Plain stand-in for the StartApp SDK (com.startapp.android.publish), written for this project:
// no ad is ever served.
package com.startapp.android.publish.ads.banner;

import android.view.View;

/**
 * Hears what happens to a banner.
 */
public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onClick(View banner);
}
