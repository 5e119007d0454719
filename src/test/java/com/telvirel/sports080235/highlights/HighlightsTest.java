/*
 * Drives LiveScoreActivity in its highlights mode against served feeds and checks several things:
 * the grid, the empty view for an empty feed and a failing feed, leaving mid-load, the viewer each
 * highlight type opens, and what each viewer loads. FEED holds the expected rows in feed order, so
 * the grid test and the tap test walk it in order. showGrid waits for FEED's last title, so every
 * row is on screen before any check is made. Tests that need other data switch the served folder
 * with serveFrom, and tearDown calls serveFrom with null after every test.
 */
package com.telvirel.sports080235.highlights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.telvirel.sports080235.TestSupport;
import com.telvirel.sports080235.activity.FacebookVideoActivity;
import com.telvirel.sports080235.activity.LiveScoreActivity;
import com.telvirel.sports080235.activity.VideoViewActivity;
import com.telvirel.sports080235.activity.WebLoadVideoActivity;
import com.telvirel.sports080235.activity.WebPageLoadActivity;
import com.telvirel.sports080235.activity.WebPageLoadVerticalActivity;
import com.telvirel.sports080235.activity.YoutubeVideoActivity;
import com.weldatia.appno0802.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Highlights in LiveScoreActivity: the grid of the Base64 feed, its empty and failing cases, the
 * viewer each type opens, and the viewers themselves. The screen is tall enough for the whole grid,
 * as RecyclerView lays out only the rows that show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HighlightsTest {
	/**
	 * This shared base is used both in FEED and in the viewer test, so each expected URL matches
	 * the one that is loaded.
	 */
	private static final String WEB = "http://sportsfeed.example/web/";

	/** Entry i (of type i) of stubs/feeds/sportsfeed.example/highlights: title, time value, url, what a tap opens. */
	private static final Object[][] FEED = {
			{"Final over: Lions v Tigers", "04:12", "http://sportsfeed.example/videos/final-over.mp4", VideoViewActivity.class},
			{"Century at the Premier Cup", "06:30", "http://sportsfeed.example/youtube/century", YoutubeVideoActivity.class},
			{"Best catches of the week", "03:05", WEB + "best-catches", WebLoadVideoActivity.class},
			{"Eagles press talk", "12:40", "http://sportsfeed.example/dm/press-talk", null},
			{"Get the scores app", "00:30", "http://sportsfeed.example/apps/scores", Intent.ACTION_VIEW},
			{"Sharks fan zone", "02:15", "http://sportsfeed.example/facebook/fan-zone", FacebookVideoActivity.class},
			{"No match today", "--", "", null},
			{"Test Series preview", "08:00", WEB + "series-preview", WebPageLoadActivity.class},
			{"Top sixes, portrait", "05:20", WEB + "top-sixes", WebPageLoadVerticalActivity.class}};

	/**
	 * Gives each test an empty folder. Serving it unchanged makes the feed fail, and the
	 * empty-list test writes its own highlights file into it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		TestSupport.startFeeds();
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.serveFrom(null);
	}

	/**
	 * The show_highlights extra switches LiveScoreActivity to highlights. setup takes the activity
	 * through create, start and resume, so its load begins as it would on a real launch.
	 */
	private static Activity showHighlights() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveScoreActivity.class);
		intent.putExtra("show_highlights", true);
		return Robolectric.buildActivity(LiveScoreActivity.class, intent).setup().get();
	}

	/**
	 * Waits for the empty view to show and then checks that the grid is hidden. The caller gets
	 * the view whose text tells which failure case was reached.
	 */
	private static View waitForEmptyView(Activity activity) throws Exception {
		final View emptyView = activity.findViewById(R.id.empty_view);
		TestSupport.waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return emptyView.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(View.GONE, activity.findViewById(R.id.my_recycler_view).getVisibility());
		return emptyView;
	}

	/**
	 * The title of FEED entry 8 is the last row. Once it shows, the earlier rows can be checked as
	 * well.
	 */
	private static Activity showGrid() throws Exception {
		final Activity activity = showHighlights();
		TestSupport.waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return TestSupport.texts(activity.getWindow().getDecorView()).contains(FEED[8][0]);
			}
		});
		return activity;
	}

	@Test
	public void gridShowsEveryHighlightWithItsTimeValue() throws Exception {
		Activity activity = showGrid();
		// Builds title, time, title, time and so on in FEED order, for example "Final over: Lions
		// v Tigers", "04:12", "Century at the Premier Cup", "06:30". The check therefore tests
		// both the order of the rows and the pairing of each title with its time.
		List<String> expected = new ArrayList<>();
		for (Object[] entry : FEED) {
			expected.add((String) entry[0]);
			expected.add((String) entry[1]);
		}
		List<String> texts = TestSupport.texts(activity.getWindow().getDecorView());
		// indexOfSubList accepts other texts before or after the expected run, but not inside it.
		// On failure, the message prints every text on screen.
		assertTrue(texts.toString(), Collections.indexOfSubList(texts, expected) >= 0);
		assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
	}

	@Test
	public void emptyListShowsEmptyMatchText() throws Exception {
		// The file goes at host/path, the same layout as the stub path
		// sportsfeed.example/highlights that is named above FEED.
		File host = new File(folder.getRoot(), "sportsfeed.example");
		host.mkdirs();
		// The feed is Base64, so the empty highlights array is encoded before it is written.
		byte[] feed = Base64.getEncoder().encode("{\"highlights\":[]}".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(host, "highlights").toPath(), feed);
		TestSupport.serveFrom(folder.getRoot());
		Activity activity = showHighlights();
		assertEquals(activity.getString(R.string.empty_match_text),
				((TextView) waitForEmptyView(activity)).getText().toString());
	}

	@Test
	public void failingFeedShowsNetworkErrorText() throws Exception {
		// Nothing has been written into the folder, so no highlights file exists and the load
		// fails.
		TestSupport.serveFrom(folder.getRoot());
		Activity activity = showHighlights();
		assertEquals(activity.getString(R.string.empty_network_error_text),
				((TextView) waitForEmptyView(activity)).getText().toString());
	}

	@Test
	public void leavingWhileTheGridLoadsClosesItsDialog() throws Exception {
		// holdTasks is called before the activity is built, so the load that setup starts is held
		// and is still pending when leaveWhileLoading closes the activity.
		List<Runnable> held = TestSupport.holdTasks();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveScoreActivity.class);
		intent.putExtra("show_highlights", true);
		ActivityController<LiveScoreActivity> controller = Robolectric.buildActivity(LiveScoreActivity.class, intent).setup();
		TestSupport.leaveWhileLoading(controller, held);
	}

	@Test
	public void tapOnEachTypeOpensItsViewerWithTheUrl() throws Exception {
		Activity activity = showGrid();
		for (Object[] entry : FEED) {
			// Robolectric only records started activities and does not switch to them, so the same
			// grid stays on screen for every tap.
			TestSupport.clickText(activity.getWindow().getDecorView(), (String) entry[0]);
			Intent started = shadowOf(activity).getNextStartedActivity();
			// A null entry stands for a type whose tap starts nothing: the press talk entry and
			// the entry with an empty url.
			if (entry[3] == null) {
				assertNull((String) entry[0], started);
			} else if (entry[3] instanceof String) {
				assertEquals(entry[3], started.getAction());
				assertEquals(entry[2], started.getDataString());
			} else {
				assertEquals(((Class<?>) entry[3]).getName(), started.getComponent().getClassName());
				assertEquals(entry[2], started.getStringExtra("url"));
			}
		}
	}

	@Test
	public void viewersLoadTheUrlTheyAreGiven() {
		Class<?>[] webViewers = {WebLoadVideoActivity.class, YoutubeVideoActivity.class,
				FacebookVideoActivity.class, WebPageLoadActivity.class, WebPageLoadVerticalActivity.class};
		for (Class<?> viewer : webViewers) {
			// Each viewer gets a different url, for example WEB + "WebPageLoadActivity", so a
			// viewer cannot pass by loading another viewer's url.
			String url = WEB + viewer.getSimpleName();
			WebView webView = (WebView) start(viewer, url).findViewById(R.id.web_view);
			assertEquals(url, shadowOf(webView).getLastLoadedUrl());
			// Besides loading the url, each web viewer must set a WebViewClient and turn on
			// JavaScript.
			assertNotNull(shadowOf(webView).getWebViewClient());
			assertTrue(webView.getSettings().getJavaScriptEnabled());
		}
		String video = "http://sportsfeed.example/videos/final-over.mp4";
		VideoView videoView = (VideoView) start(VideoViewActivity.class, video).findViewById(R.id.video_view);
		ShadowVideoView shadow = shadowOf(videoView);
		assertEquals(video, shadow.getVideoURIString());
		// START shows that the viewer called start() on the VideoView after setting its URI.
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
	}

	/**
	 * The cast is unchecked because Class<?> cannot state that every viewer passed in is an
	 * Activity subclass.
	 */
	@SuppressWarnings("unchecked")
	private static Activity start(Class<?> viewer, String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewer);
		intent.putExtra("url", url);
		return Robolectric.buildActivity((Class<Activity>) viewer, intent).setup().get();
	}
}
