// Plain stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this project:
// no ad is ever served.
package com.google.android.gms.ads;

/**
 * Hears how an ad load ends; override what is wanted.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
