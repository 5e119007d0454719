// Plain stand-in for the StartApp SDK (com.startapp.android.publish), written for this project:
// no ad is ever served.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * An ad bound to a context.
 */
public abstract class Ad {
    protected final Context context;

    public Ad(Context context) {
        this.context = context;
    }
}
