package com.telvirel.sports080235.Util;

/**
 * Fixed values of the app. API_KEY is sent, Base64-encoded by Util.api_key(), as the app server's
 * api_token; the placeholder is replaced by the real key when the app is published.
 */
public class AllConstants {
    /**
     * This is a compile-time constant, so classes that read it inline its value and must be
     * recompiled after a change.
     */
    public static final String API_KEY = "YOUR_APP_SERVER_API_KEY";
}
