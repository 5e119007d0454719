/*
 * onCreate sets the layout, finds the VideoView, points it at the "url" extra parsed as a Uri, and
 * starts playback straight away. Nothing else in the activity touches the player.
 */
package com.telvirel.sports080235.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.weldatia.appno0802.R;

/**
 * Plays the video at the "url" extra (a highlight of type 0).
 */
public class VideoViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_view);
		VideoView videoView = (VideoView) findViewById(R.id.video_view);
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
		videoView.start();
	}
}
