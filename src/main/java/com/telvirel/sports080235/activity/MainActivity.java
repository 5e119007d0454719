/*
 * onCreate binds two tab entries and wires the live score and highlights entries to
 * LiveScoreActivity, the second with show_highlights true. It then shows the tournaments tab,
 * starts an interstitial load and registers a receiver for "action_show_dialog" broadcasts. The
 * receiver is registered in onCreate and unregistered in onDestroy, so a broadcast can only raise
 * a dialog while this activity exists. Refresh goes to TabsActivity.refreshShownTab, and the three
 * invite items each go to their own Util call.
 */
package com.telvirel.sports080235.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.weldatia.appno0802.R;
import com.telvirel.sports080235.Util.Util;
import com.telvirel.sports080235.fragment.RangkingsFragment;
import com.telvirel.sports080235.fragment.TopTournamentFragment;
import com.telvirel.sports080235.listeners.AdOptionListener;

/**
 * The start screen: tournaments and rankings as tabs, entries to live scores and highlights, the
 * Refresh and invite menu, and the in-app dialog of a type-3 push while it lives.
 */
public class MainActivity extends TabsActivity {

    /**
     * A tab that reloads its data when Refresh is chosen.
     */
    public interface RefreshInterface {
        /**
         * TabsActivity.refreshShownTab calls this only when the shown fragment implements the
         * interface; any other fragment is left as it is.
         */
        void refreshData();
    }

    /**
     * The receiver is kept in a final field so that onDestroy unregisters the same instance that
     * onCreate registered.
     */
    private final BroadcastReceiver showDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The title and message are read from the broadcast's extras, and the dialog uses this
            // activity as its context.
            Util.showAlertMessage(MainActivity.this, intent.getStringExtra("title"),
                    intent.getStringExtra("message"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bindTabs(R.id.entry_tournaments, R.id.entry_rankings);
        findViewById(R.id.entry_live_score).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LiveScoreActivity.class));
            }
        });
        findViewById(R.id.entry_highlights).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, LiveScoreActivity.class);
                intent.putExtra("show_highlights", true);
                startActivity(intent);
            }
        });
        // This runs after bindTabs, so entry 0 is marked selected and TopTournamentFragment is
        // created here.
        showTab(0);

        // All three callbacks are empty, so loading, closing or failing to load the ad changes
        // nothing on this screen.
        Util.loadInterstitial(this, new AdOptionListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdFailLoaded() {
            }
        });

        // This is paired with the unregisterReceiver call in onDestroy; registering without that
        // call would leave the receiver tied to a destroyed activity.
        registerReceiver(showDialogReceiver, new IntentFilter("action_show_dialog"));
    }

    @Override
    protected Fragment createTab(int position) {
        // Only position 1 gives rankings; 0 and any other position give tournaments.
        if (position == 1) {
            return new RangkingsFragment();
        }
        return new TopTournamentFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // An id not listed here falls through to the superclass.
        switch (item.getItemId()) {
            case R.id.action_refresh:
                refreshShownTab();
                return true;
            case R.id.action_invite_other:
                Util.otherAppInvite(this);
                return true;
            case R.id.action_invite_whatsapp:
                Util.whatsAppInvite(this);
                return true;
            case R.id.action_invite_sms:
                Util.smsInvite(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered, and the activity is handed to Util.destroyAd, before
        // super.onDestroy runs.
        unregisterReceiver(showDialogReceiver);
        Util.destroyAd(this);
        super.onDestroy();
    }
}
