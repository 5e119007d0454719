/*
 * Runs LiveScoreActivity in its default mode, where it lists current matches. It checks the rows,
 * the tap into a match, whether the Refresh item is enabled around each load, a reload with
 * changed data, a failed reload, and a failed first load. changedFeed serves a copy of one stub
 * document with one text replaced, and MatchDetailsTest uses it too. In the refresh test,
 * holdTasks keeps each load back until held.remove(0).run(), so the screen can be checked between
 * the start of a load and its end.
 */
package com.telvirel.sports080235.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.telvirel.sports080235.TestSupport;
import com.telvirel.sports080235.activity.CricketMatchDetailsActivity;
import com.telvirel.sports080235.activity.LiveScoreActivity;
import com.weldatia.appno0802.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The live matches list: what it shows, the tap, its Refresh item, a failed load. */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {
    @Before
    public void feeds() throws Exception {
        TestSupport.startFeeds();
    }

    /** A copy of one stubs/feeds document, with a text replaced, in a folder of its own. */
    static File changedFeed(String path, String from, String to) throws Exception {
        // Each call makes a new temporary folder, and only the changed document is copied into it.
        File root = Files.createTempDirectory("feeds").toFile();
        // The original is read from the folder named by the feed.root system property, at the same
        // relative path that the copy uses.
        String text = new String(Files.readAllBytes(new File(System.getProperty("feed.root"), path).toPath()), "UTF-8");
        File copy = new File(root, path);
        copy.getParentFile().mkdirs();
        // String.replace changes every occurrence of from, not only the first.
        Files.write(copy.toPath(), text.replace(from, to).getBytes("UTF-8"));
        return root;
    }

    /** The Refresh item as the action bar shows it. */
    private static View refreshItem(Activity activity) {
        // FIND_VIEWS_WITH_TEXT matches on contained text, ignoring case, and get(0) takes the
        // first view found; it throws if none is found.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Refresh", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static Callable<Boolean> listed(final ListView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both counts must equal count, so the rows have been loaded by the adapter and
                // laid out as views.
                return list.getAdapter().getCount() == count && list.getChildCount() == count;
            }
        };
    }

    @Test
    public void listsCurrentMatchesAndATapOpensTheMatch() throws Exception {
        LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        TestSupport.waitUntil(listed(list, 2));
        List<String> texts = TestSupport.texts(list);
        assertEquals("Premier Cup 2026", texts.get(0));
        assertTrue(texts.contains("Lions v Tigers"));
        assertTrue(texts.contains("92/3 (12.4 ov)"));
        assertTrue(texts.contains("Tigers need 74 runs in 44 balls"));
        assertTrue(texts.contains("Eagles v Sharks"));

        // Position 0 is the first match; its row also shows the title "Premier Cup 2026" as its
        // first text.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CricketMatchDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The data path is the match id followed by a slash.
        assertEquals("30001/", started.getStringExtra("match_datapath"));
        assertEquals("30001", started.getStringExtra("match_id"));
    }

    @Test
    public void refreshIsDisabledWhileLoadingThenReloads() throws Exception {
        final List<Runnable> held = TestSupport.holdTasks();
        final LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        // The first load is still held, so Refresh must be disabled while it is pending.
        assertFalse(refreshItem(activity).isEnabled());
        // Runs the first held load, the one that setup started.
        held.remove(0).run();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        TestSupport.waitUntil(listed(list, 2));
        assertTrue(refreshItem(activity).isEnabled());

        // The next load reads a copy in which the result line has changed.
        TestSupport.serveFrom(changedFeed("mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json",
                "Tigers need 74 runs in 44 balls", "Lions won by 20 runs"));
        refreshItem(activity).performClick();
        // The load started by Refresh is held as well, so it has to be run by hand.
        held.remove(0).run();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestSupport.texts(activity.getWindow().getDecorView()).contains("Lions won by 20 runs");
            }
        });

        // A failed reload keeps the rows, and a tap on them still opens the match.
        TestSupport.serveFrom(Files.createTempDirectory("empty").toFile());
        refreshItem(activity).performClick();
        held.remove(0).run();
        // A failed reload changes no text, so the test drains the main looper instead of waiting
        // for a text.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.texts(list).contains("Lions won by 20 runs"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("30001", shadowOf(activity).getNextStartedActivity().getStringExtra("match_id"));
    }

    @Test
    public void leavingWhileTheListLoadsClosesItsDialog() throws Exception {
        List<Runnable> held = TestSupport.holdTasks();
        ActivityController<LiveScoreActivity> controller = Robolectric.buildActivity(LiveScoreActivity.class).setup();
        TestSupport.leaveWhileLoading(controller, held);
    }

    @Test
    public void aFailedLoadLeavesAnEmptyListAndRefreshOn() throws Exception {
        // An empty folder serves nothing, so the first load fails.
        TestSupport.serveFrom(Files.createTempDirectory("empty").toFile());
        final LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        // Refresh becoming enabled again marks the end of the failed load.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return refreshItem(activity).isEnabled();
            }
        });
        assertEquals(0, ((ListView) activity.findViewById(R.id.listview)).getCount());
    }
}
