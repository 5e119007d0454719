package com.telvirel.sports080235.activity;

/**
 * Loads a page held in portrait by the manifest (a highlight of type 8) as WebPageLoadActivity does.
 */
public class WebPageLoadVerticalActivity extends WebPageLoadActivity {
}
