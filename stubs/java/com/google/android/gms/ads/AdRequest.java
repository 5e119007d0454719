// Plain stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this project:
// no ad is ever served.
package com.google.android.gms.ads;

/**
 * A request for an ad; it carries nothing here.
 */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
