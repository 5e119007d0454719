package com.telvirel.sports080235.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.weldatia.appno0802.R;
import com.telvirel.sports080235.fragment.SeriesFixtureFragment;
import com.telvirel.sports080235.fragment.SeriesPointTableFragment;
import com.telvirel.sports080235.fragment.SeriesTeamsFragment;

/**
 * One series: its fixtures, teams and points table behind three entries, the fixtures first. The
 * series id and title come from the tournaments list. The fixtures and teams show their loading
 * through the first progress view, the points table through the second.
 */
public class TournamentDetailsActivity extends TabsActivity {
    private String seriesId;
    private View progressView;
    private View progressView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_details);
        seriesId = getIntent().getStringExtra("series_id");
        setTitle(getIntent().getStringExtra("title"));
        progressView = findViewById(R.id.progress_view);
        progressView2 = findViewById(R.id.progress_view2);
        // The positions are fixtures 0, teams 1, points table 2. createTab sends every position
        // past 1 to the points table.
        bindTabs(R.id.entry_fixtures, R.id.entry_teams, R.id.entry_points_table);
        showTab(0);
    }

    @Override
    protected Fragment createTab(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new SeriesFixtureFragment();
        } else if (position == 1) {
            fragment = new SeriesTeamsFragment();
        } else {
            fragment = new SeriesPointTableFragment();
        }
        Bundle args = new Bundle();
        // All three tabs get the same series id, which is null if the intent lacks it.
        args.putString("series_id", seriesId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These methods only toggle visibility. Repeated or unmatched calls leave each view as the
     * last call set it, and the two views are independent.
     */
    public void showingProgressView() {
        progressView.setVisibility(View.VISIBLE);
    }

    public void dismissProgressView() {
        progressView.setVisibility(View.GONE);
    }

    public void showingProgressView2() {
        progressView2.setVisibility(View.VISIBLE);
    }

    public void dismissProgressView2() {
        progressView2.setVisibility(View.GONE);
    }
}
