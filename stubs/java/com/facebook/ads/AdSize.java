// Plain stand-in for Facebook Audience Network (com.facebook.ads), written for this project:
// no ad is ever served.
package com.facebook.ads;

/**
 * The size of a banner; width -1 follows the screen.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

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
