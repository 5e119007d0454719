package com.telvirel.sports080235.activity;

/**
 * Loads a Facebook video page (a highlight of type 5) as WebPageLoadActivity does.
 */
public class FacebookVideoActivity extends WebPageLoadActivity {
}
