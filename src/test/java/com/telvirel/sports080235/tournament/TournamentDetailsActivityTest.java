/*
 * Opens the tournament details screen for a series and checks what its matches list, teams list
 * and points table show once loading ends. The checks cover local start times, names in place of
 * team ids, and the empty views for a series without documents. setUp starts the feeds and moves
 * the default zone to India time, and tearDown restores the zone. Each test opens the screen
 * through open and switches entries through tap. Because the loads finish after the calls that
 * start them, each test waits on a condition before it asserts.
 */
package com.telvirel.sports080235.tournament;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.telvirel.sports080235.TestSupport;
import com.telvirel.sports080235.activity.TournamentDetailsActivity;
import com.weldatia.appno0802.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tournament screen on the feed replacement: series 2001 (teams 11..14, one final of unknown
 * teams, matches of series 2003 in the same schedule) and series 2002, which has no documents.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentDetailsActivityTest {
    /**
     * The default zone from before setUp, put back in tearDown since the default is shared by
     * every test in the JVM.
     */
    private TimeZone zone;
    private TournamentDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startFeeds();
        zone = TimeZone.getDefault();
        // UTC+05:30, so a 20:00 GMT start falls on the next day.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** A screen tall enough for every row: RecyclerView lays out only the rows that show. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void fixturesListOnlyTheSeriesMatchesWithTeamNamesAndLocalTimes() throws Exception {
        open("2001");
        final View list = activity.findViewById(R.id.listview_matches);
        // The final of unknown teams shows as TBC v TBA, and the test reads the list once that row
        // appears.
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return TestSupport.texts(list).contains("TBC v TBA");
            }
        });
        List<String> texts = TestSupport.texts(list);
        assertEquals("Premier Cup 2026", activity.getTitle().toString());
        // 01:30 AM is what a 20:00 GMT start gives at UTC+05:30, one day after the GMT date.
        assertTrue(texts.containsAll(Arrays.asList("Lions v Tigers", "1st Match", "Mar 28, 2026", "07:30 PM",
                "Riverside Ground, Northport", "Lions won by 5 wickets", "Eagles v Sharks", "Lions v Eagles",
                "Apr 03, 2026", "01:30 AM", "Final")));
        // Exactly four rows contain " v ", the TBC v TBA final among them, and the venue below
        // must not appear either.
        assertEquals(4, count(texts, " v "));
        assertFalse(texts.contains("Harbour Oval, Westhaven"));
    }

    @Test
    public void teamsEntryListsTheSeriesTeams() throws Exception {
        open("2001");
        tap(activity.getWindow().getDecorView(), "Teams");
        final View list = activity.findViewById(R.id.listview_teams);
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !TestSupport.texts(list).isEmpty();
            }
        });
        // Exactly these four names in this order and nothing more, one text per row.
        assertEquals(Arrays.asList("Lions", "Tigers", "Eagles", "Sharks"), TestSupport.texts(list));
    }

    @Test
    public void pointsTableShowsOneRowPerTeamOfTheHttpsFeed() throws Exception {
        open("2001");
        tap(activity.getWindow().getDecorView(), "Points Table");
        final ViewGroup table = (ViewGroup) activity.findViewById(R.id.layout_table);
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return table.getChildCount() > 0;
            }
        });
        // One child row per team; each row's texts run name, played, won, lost, tie, no result,
        // points and net run rate, with Lions first and Tigers last.
        assertEquals(4, table.getChildCount());
        assertEquals(Arrays.asList("Lions", "1", "1", "0", "0", "0", "2", "+0.850"),
                TestSupport.texts(table.getChildAt(0)));
        assertEquals(Arrays.asList("Tigers", "1", "0", "1", "0", "0", "0", "-0.850"),
                TestSupport.texts(table.getChildAt(3)));
    }

    @Test
    public void bothProgressViewsShowWhileLoadingAndHideOnceLoadsEnd() throws Exception {
        open("2001");
        View root = activity.getWindow().getDecorView();
        final View progress = activity.findViewById(R.id.progress_view);
        final View progress2 = activity.findViewById(R.id.progress_view2);
        tap(root, "Points Table");
        // Checked right after each tap, before the load it started can finish; progress_view2 goes
        // with the points table and progress_view with the teams entry.
        assertEquals(View.VISIBLE, progress2.getVisibility());
        tap(root, "Teams");
        assertEquals(View.VISIBLE, progress.getVisibility());
        final View matches = activity.findViewById(R.id.listview_matches);
        final View teams = activity.findViewById(R.id.listview_teams);
        final ViewGroup table = (ViewGroup) activity.findViewById(R.id.layout_table);
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until all three loads have filled in four items each, so the progress
                // views are checked only after every load has ended.
                return ((android.support.v7.widget.RecyclerView) matches).getAdapter().getItemCount() == 4
                        && ((android.support.v7.widget.RecyclerView) teams).getAdapter().getItemCount() == 4
                        && table.getChildCount() == 4;
            }
        });
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, progress2.getVisibility());
    }

    @Test
    public void seriesWithoutDocumentsShowsEmptyViews() throws Exception {
        open("2002");
        final View progress = activity.findViewById(R.id.progress_view);
        final View progress2 = activity.findViewById(R.id.progress_view2);
        // The loads end with no documents, so the progress view hides and each entry shows its
        // empty text, while the table simply has no rows.
        waitGone(progress);
        View root = activity.getWindow().getDecorView();
        assertTrue(TestSupport.texts(root).contains("No matches"));
        tap(root, "Teams");
        waitGone(progress);
        assertTrue(TestSupport.texts(root).contains("No teams"));
        tap(root, "Points Table");
        waitGone(progress2);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.layout_table)).getChildCount());
        // Missing documents leave the screen open instead of finishing it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingWhileEveryTabLoadsCancelsTheirRequestsQuietly() throws Exception {
        // Every request stays queued, so each is cancelled as the screen goes.
        TestSupport.holdTasks();
        ActivityController<TournamentDetailsActivity> controller = open("2001");
        tap(activity.getWindow().getDecorView(), "Teams");
        tap(activity.getWindow().getDecorView(), "Points Table");

        // Destroys the screen while the held requests are still queued; idling the main looper
        // then runs whatever the cancellations posted, and the test passes only if none of it
        // throws.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the screen with the series id and a title chosen by that id, then keeps the activity
     * for the helpers; setup() takes it through to resumed.
     */
    private ActivityController<TournamentDetailsActivity> open(String seriesId) {
        Intent intent = new Intent()
                .putExtra("series_id", seriesId)
                .putExtra("title", seriesId.equals("2001") ? "Premier Cup 2026" : "Test Series 2026");
        ActivityController<TournamentDetailsActivity> controller =
                Robolectric.buildActivity(TournamentDetailsActivity.class, intent).setup();
        activity = controller.get();
        return controller;
    }

    /** Taps an entry and runs the fragment transaction it commits. */
    private void tap(View root, String text) {
        TestSupport.clickText(root, text);
        // Fragment commits run later on their own, so without this call the new entry's views
        // would not yet be found by findViewById.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Waits until the view is GONE, which is how these tests tell that a load has ended.
     */
    private static void waitGone(final View view) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return view.getVisibility() == View.GONE;
            }
        });
    }

    /**
     * Counts the texts that contain part; with " v " it counts fixture rows.
     */
    private static int count(List<String> texts, String part) {
        int n = 0;
        for (String text : texts) {
            if (text.contains(part)) {
                n++;
            }
        }
        return n;
    }
}
