// Plain stand-in for Facebook Audience Network (com.facebook.ads), written for this project:
// no ad is ever served.
package com.facebook.ads;

/**
 * Hears what happens to an ad.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
