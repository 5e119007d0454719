/*
 * Runs MainActivity against served feeds and checks several things: the tournament list and a tap
 * on it, the menu's Refresh and invite items, the empty state after a failed feed, leaving during
 * a load, and the dialog a type 3 push opens. start builds the activity through setup and keeps
 * the controller for lifecycle steps and the activity for finding views. Loads finish off the test
 * thread, so checks wait on texts under R.id.container. choose stands in for a menu tap: it has
 * the activity fill a menu and then selects the item.
 */
package com.telvirel.sports080235.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.telvirel.sports080235.TestSupport;
import com.telvirel.sports080235.activity.MainActivity;
import com.telvirel.sports080235.activity.TournamentDetailsActivity;
import com.telvirel.sports080235.fcm.MyFirebaseMessagingService;
import com.weldatia.appno0802.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The start screen: the tournaments of the feed, Refresh, the in-app dialog and the invites.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept so that a test can take the activity through pause, stop and destroy after start().
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startFeeds();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * The text is searched for anywhere under the container, so the wait works for whichever list
     * shows it.
     */
    private void waitForText(final String text) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestSupport.texts(activity.findViewById(R.id.container)).contains(text);
            }
        });
    }

    @Test
    public void startShowsTournamentsAndATapOpensTheSeries() throws Exception {
        start();
        waitForText("Test Series 2026");
        assertTrue(TestSupport.texts(activity.findViewById(R.id.container)).contains("Premier Cup 2026"));

        TestSupport.clickText(activity.findViewById(R.id.container), "Test Series 2026");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentDetailsActivity.class.getName(), next.getComponent().getClassName());
        // series_id and title must be those of the tapped tournament's feed entry.
        assertEquals("2002", next.getStringExtra("series_id"));
        assertEquals("Test Series 2026", next.getStringExtra("title"));
    }

    @Test
    public void refreshLoadsTheTournamentsAgain() throws Exception {
        start();
        waitForText("Premier Cup 2026");
        // Writes a live_score document with a single tournament. Once this folder is served, a
        // correct reload shows only Autumn Trophy.
        File feed = new File(folder.getRoot(), "sportsfeed.example/live_score");
        feed.getParentFile().mkdirs();
        Files.write(feed.toPath(), "{\"tournaments\":[{\"series_id\":\"2003\",\"series_name\":\"Autumn Trophy\"}]}"
                .getBytes(StandardCharsets.UTF_8));
        TestSupport.serveFrom(folder.getRoot());

        // After Refresh the old tournament must be gone, not kept next to the new one.
        choose(R.id.action_refresh);
        waitForText("Autumn Trophy");
        assertFalse(TestSupport.texts(activity.findViewById(R.id.container)).contains("Premier Cup 2026"));
    }

    @Test
    public void aFailedFeedLeavesTheListEmptyWithItsEmptyView() throws Exception {
        // The folder is empty, so the tournaments feed fails.
        TestSupport.serveFrom(folder.getRoot());
        start();
        // A failed load changes no text that the test could wait for, so it waits for the loading
        // dialog to close instead.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // isShown also needs every parent to be visible, so it is a stronger check than the view's
        // own visibility.
        assertTrue(activity.findViewById(R.id.list_empty).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.listview_tournament).getVisibility());
    }

    @Test
    public void leavingWhileTheTournamentsLoadClosesTheirDialog() throws Exception {
        // Must come before start() so that the load started during setup is held.
        List<Runnable> held = TestSupport.holdTasks();
        start();
        TestSupport.leaveWhileLoading(controller, held);
    }

    @Test
    public void aType3PushShowsItsDialogWhileTheActivityLives() throws Exception {
        start();
        // A type of 3 together with a title and a message is the data this test expects to produce
        // an in-app dialog.
        Map<String, String> data = new HashMap<String, String>();
        data.put("type", "3");
        data.put("title", "Rain stops play");
        data.put("message", "Back at 3 pm");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));
        // Runs the work the service posted to the main looper, so that the dialog exists before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = TestSupport.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.contains("Rain stops play") && texts.contains("Back at 3 pm"));

        // The first dialog is dismissed so that, after destroy, any dialog still showing could
        // only come from the second push.
        dialog.dismiss();
        controller.pause().stop().destroy();
        service.onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
        // If the second push makes no dialog, the latest dialog is still the dismissed one, so the
        // check passes only when nothing is showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachInviteStartsItsIntent() throws Exception {
        start();
        // Registers an activity that accepts text/plain ACTION_SEND, so that the share items find
        // a receiver with this package.
        ComponentName share = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(share, filter);

        choose(R.id.action_invite_other);
        assertSharedTo(shadowOf(activity).getNextStartedActivity(), "com.whatsapp");
        // action_invite_other and action_invite_whatsapp are expected to give the same chooser
        // target.
        choose(R.id.action_invite_whatsapp);
        assertSharedTo(shadowOf(activity).getNextStartedActivity(), "com.whatsapp");

        choose(R.id.action_invite_sms);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals(activity.getString(R.string.invite_message), sms.getStringExtra("sms_body"));
    }

    /** Chooses an item of the options menu the activity makes. */
    private void choose(int itemId) {
        // RoboMenu is an in-memory Menu, so the activity fills it as it would fill the action
        // bar's menu.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
    }

    private void assertSharedTo(Intent chooser, String packageName) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, and the checks read the
        // package and the text from that inner intent.
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(packageName, target.getPackage());
        assertEquals(activity.getString(R.string.invite_message), target.getStringExtra(Intent.EXTRA_TEXT));
    }
}
