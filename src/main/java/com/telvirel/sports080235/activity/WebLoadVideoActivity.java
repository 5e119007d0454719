package com.telvirel.sports080235.activity;

/**
 * Loads a web video page (a highlight of type 2) as WebPageLoadActivity does.
 */
public class WebLoadVideoActivity extends WebPageLoadActivity {
}
