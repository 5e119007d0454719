// Plain stand-in for Google Mobile Ads (com.google.android.gms.ads), written for this project:
// no ad is ever served.
package com.google.android.gms.ads;

/**
 * The size of a banner; FULL_WIDTH and AUTO_HEIGHT follow the screen.
 */
public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);

    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }
}
