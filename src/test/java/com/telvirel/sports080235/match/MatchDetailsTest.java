/*
 * Opens CricketMatchDetailsActivity for one match and checks the scorecard by innings, switching
 * innings, pull to refresh, the timed reload, the Playing XI grid for equal and unequal squads,
 * and the screen after failed loads. open keeps the controller, so close can end the activity
 * after each test, and keeps root, so checks can read every text in the window. The screen fills
 * from two background loads. waitFor therefore waits for a text together with a non-empty
 * recent-balls label before any check runs.
 */
package com.telvirel.sports080235.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvirel.sports080235.TestSupport;
import com.telvirel.sports080235.activity.CricketMatchDetailsActivity;
import com.weldatia.appno0802.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowView;

import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** The match screen: scorecard by innings, pull to refresh, Playing XI, a failed load. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailsTest {
    private ActivityController<CricketMatchDetailsActivity> controller;
    private View root;

    @Before
    public void feeds() throws Exception {
        TestSupport.startFeeds();
    }

    @After
    public void close() {
        // Stops the scorecard's 25 s refresh.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void open() {
        // These two extras match the ones a tap on the live list sends, as LiveScoreTest checks.
        Intent intent = new Intent().putExtra("match_datapath", "30001/").putExtra("match_id", "30001");
        controller = Robolectric.buildActivity(CricketMatchDetailsActivity.class, intent).setup();
        root = controller.get().getWindow().getDecorView();
    }

    /** Waits until the screen shows this text and the recent balls (the last of the two loads). */
    private void waitFor(final String text) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> texts = TestSupport.texts(root);
                return texts.contains(text) && ((TextView) root.findViewById(R.id.labelRecents)).length() > 0;
            }
        });
    }

    @Test
    public void scorecardShowsTheLatestInningsFirstAndSwitches() throws Exception {
        open();
        waitFor("Tigers 92/3 ( 12.4 ovs)");
        List<String> texts = TestSupport.texts(root);
        // Innings are listed newest first: the two texts starting at "2nd Inns" must be "2nd Inns"
        // and then "1st Inns".
        assertEquals(Arrays.asList("2nd Inns", "1st Inns"), texts.subList(texts.indexOf("2nd Inns"), texts.indexOf("2nd Inns") + 2));
        // Only two innings are in the data, so no third innings label may appear.
        assertFalse(texts.contains("3rd Inns"));
        assertTrue(texts.contains("Tigers need 74 runs in 44 balls"));
        assertTrue(texts.contains("L Shaw"));
        assertTrue(texts.contains("Extras(6): b - 0, w - 4, nb - 1, lb - 1"));
        assertTrue(texts.contains("Yet to Bat: Q Hart, R Kumar, S Doyle, T Reid, V Lane, W Ford"));
        assertTrue(texts.contains("Recents: 1 4 . 2 wd 1 | . 1 W 4 1 6"));

        // Switching innings replaces the second innings' rows, so its batter "L Shaw" must
        // disappear.
        TestSupport.clickText(root, "1st Inns");
        texts = TestSupport.texts(root);
        assertTrue(texts.contains("Lions 165/6 ( 20 ovs)"));
        assertTrue(texts.contains("A Mehta"));
        assertTrue(texts.contains("Unknown"));
        assertTrue(texts.contains("5-140"));
        assertFalse(texts.contains("L Shaw"));
    }

    /**
     * The pull ends in a view animation whose end calls the layout's listener; the animation runs
     * as the screen is drawn, so this test draws it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPullAndThe25SecondTimerReloadTheScorecard() throws Exception {
        // Real draw traversals make drawing advance the view animation. The setting is static, so
        // finally switches it off again for the tests that follow.
        ShadowView.setUseRealDrawTraversals(true);
        try {
            open();
            waitFor("Tigers need 74 runs in 44 balls");
            // Makes the same swap of the result line as LiveScoreTest, here in the scorecard
            // document.
            TestSupport.serveFrom(LiveScoreTest.changedFeed("mapps.cricbuzz.com/cbzandroid/3.0/match/30001/scorecard.json",
                    "Tigers need 74 runs in 44 balls", "Lions won by 20 runs"));
            View pulled = root.findViewById(R.id.refreshView);
            long now = SystemClock.uptimeMillis();
            // A press at y 20, two moves down to y 400, then a release: a pull of 380 pixels,
            // enough to start a refresh.
            pulled.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 20, 0));
            pulled.dispatchTouchEvent(MotionEvent.obtain(now, now + 25, MotionEvent.ACTION_MOVE, 100, 200, 0));
            pulled.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
            pulled.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
            // Lets the release animation run long enough for its end to call the layout's
            // listener.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor("Lions won by 20 runs");

            // With the served folder set back, the original scorecard returns, so the timed reload
            // can be told apart from the pull's result.
            TestSupport.serveFrom(null);
            // Moving the clock forward 25 seconds fires the timed reload.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
            waitFor("Tigers need 74 runs in 44 balls");
        } finally {
            ShadowView.setUseRealDrawTraversals(false);
        }
    }

    @Test
    public void playingElevenShowsBothSquadsSideBySide() throws Exception {
        ViewGroup body = playingEleven();
        // Eleven rows, one pair of players each, with the Lions player on the left and the Tigers
        // player on the right.
        assertEquals(11, body.getChildCount());
        assertEquals(Arrays.asList("Arjun Mehta", "Liam Shaw"), TestSupport.texts(body.getChildAt(0)));
        assertEquals(Arrays.asList("Kofi Mensah", "Will Ford"), TestSupport.texts(body.getChildAt(10)));
        List<String> texts = TestSupport.texts(root);
        // The team headers also put Lions before Tigers.
        assertTrue(texts.indexOf("Lions") < texts.indexOf("Tigers"));
    }

    @Test
    public void playingElevenShowsEveryPlayerOfSquadsOfTwoSizes() throws Exception {
        // Removes "211" from the end of one squad list, which leaves the right-hand squad one
        // player short.
        TestSupport.serveFrom(LiveScoreTest.changedFeed("mapps.cricbuzz.com/cbzandroid/3.0/match/30001/scorecard.json",
                "\"210\", \"211\"]", "\"210\"]"));
        ViewGroup body = playingEleven();
        // The row count follows the larger squad; the shorter side's last cell is left with empty
        // text.
        assertEquals(11, body.getChildCount());
        assertEquals(Arrays.asList("Kofi Mensah", ""), TestSupport.texts(body.getChildAt(10)));
    }

    /** Opens the match on its Playing XI tab, once the squads show. */
    private ViewGroup playingEleven() throws Exception {
        open();
        TestSupport.clickText(root, "Playing XI");
        waitFor("Arjun Mehta");
        return (ViewGroup) root.findViewById(R.id.body_playing_11);
    }

    @Test
    public void aFailedLoadLeavesBothTabsEmpty() throws Exception {
        // The folder is empty, so both loads fail.
        TestSupport.serveFrom(Files.createTempDirectory("empty").toFile());
        // Each load runs at once, so its result is on the main looper when open() returns.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable task) {
                task.run();
            }
        });
        open();
        // Even after a failure, the recent-balls label shows its "Recents: " prefix, which makes
        // it a usable sign that the loads have ended.
        waitFor("Recents: ");
        assertFalse(TestSupport.texts(root).contains("1st Inns"));
        TestSupport.clickText(root, "Playing XI");
        // Runs the work posted by the tab switch before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.body_playing_11)).getChildCount());
    }
}
