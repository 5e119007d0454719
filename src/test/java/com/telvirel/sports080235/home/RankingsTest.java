/*
 * Opens MainActivity, moves to its Rankings tab, and checks the team table for each format tab and
 * the player table chosen through the spinner. It also checks that leaving while ranks load closes
 * the loading dialog. Rows are read as the flat list of texts under the recycler view, so each
 * row's cells appear in order, one after another. Because the loads finish in the background, each
 * check waits for an exact list rather than reading once.
 */
package com.telvirel.sports080235.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.telvirel.sports080235.TestSupport;
import com.telvirel.sports080235.activity.MainActivity;
import com.weldatia.appno0802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Rankings tab: team ranks by format, in rank order, and a player category.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {
    private MainActivity activity;

    private List<String> shown() {
        return TestSupport.texts(activity.findViewById(R.id.my_recycler_view));
    }

    /**
     * The whole list is compared with equals, so an extra or leftover row fails the check just as
     * a missing one does.
     */
    private void waitForRows(final String... rows) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown().equals(Arrays.asList(rows));
            }
        });
    }

    @Test
    public void rankingsShowTeamsByFormatInRankOrderAndPlayers() throws Exception {
        TestSupport.startFeeds();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search starts at the root view, so the tap reaches the Rankings entry wherever it
        // sits in the window.
        TestSupport.clickText(activity.findViewById(R.id.entry_rankings).getRootView(), "Rankings");

        // Three cells per team row: rank, team and points, in rank order 1 to 3.
        waitForRows("1", "Australia", "124", "2", "India", "117", "3", "England", "108");
        TestSupport.clickText(activity.findViewById(R.id.container), "ODI");
        waitForRows("1", "India", "121", "2", "Australia", "118", "3", "South Africa", "110");
        TestSupport.clickText(activity.findViewById(R.id.container), "T20");
        waitForRows("1", "Pakistan", "264", "2", "England", "259", "3", "New Zealand", "255");

        ((Spinner) activity.findViewById(R.id.spinner_rangking)).setSelection(1);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The player ranks may still be loading; their arrival redraws the list.
                return shown().contains("Jack Harper");
            }
        });
        // Five cells per player row: rank, name, country, the average line and points.
        assertEquals(Arrays.asList("1", "Jack Harper", "Australia", "Average: 31.4", "856",
                "2", "Nikhil Rao", "India", "Average: 43.0", "850"), shown());
        // Choosing the player category shows layout_player and hides layout_team.
        assertTrue(activity.findViewById(R.id.layout_player).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_team).getVisibility());
    }

    @Test
    public void leavingWhileTheRanksLoadClosesTheirDialog() throws Exception {
        List<Runnable> held = TestSupport.holdTasks();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestSupport.clickText(activity.findViewById(R.id.entry_rankings).getRootView(), "Rankings");
        // Runs the tap's posted work so that the ranks load has started, and is held, before the
        // activity is closed.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.leaveWhileLoading(controller, held);
    }
}
