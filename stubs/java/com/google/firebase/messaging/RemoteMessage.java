// Plain stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging), written for this
// project: built from its data map by whoever delivers it.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: its data key-value pairs.
 */
public final class RemoteMessage {
    private final Map<String, String> mData;

    public RemoteMessage(Map<String, String> data) {
        mData = data == null ? new HashMap<String, String>() : new HashMap<String, String>(data);
    }

    public Map<String, String> getData() {
        return mData;
    }
}
