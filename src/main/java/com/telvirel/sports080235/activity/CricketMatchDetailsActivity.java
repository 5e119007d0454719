/*
 * Reads both intent extras into fields in onCreate and hands them to each tab through its
 * arguments Bundle when TabsActivity first asks createTab for that position. The scorecard entry
 * gets the datapath and the match id; the playing XI gets only the datapath. A missing extra
 * leaves a field null, and that null is passed on as it is.
 */
package com.telvirel.sports080235.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.weldatia.appno0802.R;
import com.telvirel.sports080235.fragment.PlayerListFragment;
import com.telvirel.sports080235.fragment.ScoreBoardFragment;

/**
 * One match: the scorecard and the playing XI, behind two entries, for the "match_datapath" and
 * "match_id" the intent carries.
 */
public class CricketMatchDetailsActivity extends TabsActivity {
    private String datapath;
    private String matchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_details);
        // These fields must be set before showTab(0), because showTab calls createTab, which reads
        // them.
        datapath = getIntent().getStringExtra("match_datapath");
        matchId = getIntent().getStringExtra("match_id");
        bindTabs(R.id.entry_scorecard, R.id.entry_playing_11);
        showTab(0);
    }

    @Override
    protected Fragment createTab(int position) {
        Bundle args = new Bundle();
        args.putString("match_datapath", datapath);
        Fragment fragment;
        // Position 0 gives the scorecard with both values; every other position, such as 1 from
        // the second entry, gives the player list without match_id.
        if (position == 0) {
            args.putString("match_id", matchId);
            fragment = new ScoreBoardFragment();
        } else {
            fragment = new PlayerListFragment();
        }
        fragment.setArguments(args);
        return fragment;
    }
}
