package com.telvirel.sports080235.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.weldatia.appno0802.R;
import com.telvirel.sports080235.fragment.CricketScoreFragment;
import com.telvirel.sports080235.fragment.VideoFragment;

/**
 * Shows the live matches, or the highlights when the intent asks for them with "show_highlights",
 * under a Refresh menu item that the shown fragment disables while it loads.
 */
public class LiveScoreActivity extends TabsActivity {
    private boolean showHighlights;
    /**
     * This starts true so Refresh works before any fragment reports its loading state.
     */
    private boolean menuEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_score);
        showHighlights = getIntent().getBooleanExtra("show_highlights", false);
        // There is only one tab. createTab ignores the position and picks the fragment by
        // showHighlights, so that field must be read before this call.
        showTab(0);
    }

    @Override
    protected Fragment createTab(int position) {
        if (showHighlights) {
            return new VideoFragment();
        }
        return new CricketScoreFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The fragments set the state from onCreateView, before the menu exists, so it is kept
        // here and applied whenever the menu is prepared.
        MenuItem item = menu.findItem(R.id.action_refresh);
        if (item != null) {
            item.setEnabled(menuEnabled);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // This reaches only the shown fragment, and only if it implements RefreshInterface.
            refreshShownTab();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Enables or disables the Refresh item.
     */
    public void enableDisableMenu(boolean enable) {
        // The guard skips invalidateOptionsMenu when the state is unchanged. Repeated calls from a
        // loading fragment then do not rebuild the menu each time.
        if (menuEnabled != enable) {
            menuEnabled = enable;
            invalidateOptionsMenu();
        }
    }
}
