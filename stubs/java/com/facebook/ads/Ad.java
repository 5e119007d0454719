// Plain stand-in for Facebook Audience Network (com.facebook.ads), written for this project:
// no ad is ever served.
package com.facebook.ads;

/**
 * An ad that can be loaded.
 */
public interface Ad {
    void loadAd();
}
