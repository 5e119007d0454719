package com.telvirel.sports080235.activity;

/**
 * Loads a YouTube video page (a highlight of type 1) as WebPageLoadActivity does.
 */
public class YoutubeVideoActivity extends WebPageLoadActivity {
}
