/*
 * Checks how Util shows banners and interstitials when ad flags are set from parsed JSON and no ad
 * ever fills. A failed banner gives way to a StartApp banner inside a container that stays hidden.
 * A Facebook-only interstitial asks once more after failing. A match tap still opens the match
 * screen.
 */
package com.telvirel.sports080235.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.startapp.android.publish.ads.banner.Banner;
import com.telvirel.sports080235.Parser.AdUnitParser;
import com.telvirel.sports080235.TestSupport;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.activity.CricketMatchDetailsActivity;
import com.telvirel.sports080235.activity.LiveScoreActivity;
import com.weldatia.appno0802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

/**
 * Banners and interstitials through Util on the ad stand-ins, which never fill.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Turns on all three networks with the JSON shape the app parses; each flag is the string
     * "true", not a JSON boolean.
     */
    private static void adsOn() throws Exception {
        AdUnitParser.parseAdDta(RuntimeEnvironment.getApplication(), "{\"admob\":\"true\",\"facebook\":\"true\",\"startapp\":\"true\"}");
    }

    @Test
    public void failedFacebookBannerFallsBackToStartAppAndStaysHidden() throws Exception {
        adsOn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        // Starts GONE; the last assertion checks the failed loads leave it GONE.
        container.setVisibility(View.GONE);

        Util.refreshAddView(activity, container, R.string.add_mov_id);
        // Runs the queued main-looper work so the failed-load callbacks and the fallback happen
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one child, a StartApp Banner, so the failed attempt leaves no view of its own in
        // the container.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof Banner);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void facebookAloneAsksForANewInterstitialAfterAFailedLoad() throws Exception {
        Util.destroyAd(null);
        AdUnitParser.parseAdDta(RuntimeEnvironment.getApplication(), "{\"admob\":\"false\",\"facebook\":\"true\",\"startapp\":\"false\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Util.loadInterstitial(activity, null);

        // Nothing fills, so display returns false. Two failure log lines mean the first load and
        // the one asked for after it both failed.
        assertFalse(Util.displayInterstitial(activity, null));
        assertEquals(2, failedLoads());
    }

    /**
     * Counts Util's log lines that start with the failure text; ShadowLog is cleared between
     * tests, so only this test's loads count.
     */
    private static int failedLoads() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Util")) {
            if (item.msg.startsWith("Interstitial ad failed to load")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void matchTapWithAdsOnStillOpensTheMatch() throws Exception {
        TestSupport.startFeeds();
        adsOn();
        LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        // As the start screen does: an interstitial is asked for, and never fills.
        Util.loadInterstitial(activity, null);
        final ListView matches = (ListView) activity.findViewById(R.id.listview);
        // Polls until the list has rows, that is until the feed load has finished and its result
        // has run on the main looper.
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return matches.getAdapter().getCount() > 0;
            }
        });

        // Position 0 is the first row; the view and id are not needed to reach the item click
        // listener.
        matches.performItemClick(null, 0, 0);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CricketMatchDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The first match in the served feed has id "30001", and the intent must carry it as
        // match_id.
        assertEquals("30001", opened.getStringExtra("match_id"));
    }
}
