package com.telvirel.sports080235.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;

import com.weldatia.appno0802.R;

/**
 * Shows one of its fragments in R.id.container, as a pager of tabs would: each fragment is created
 * on its first showing and kept while the activity lives, hidden while another one shows, so the
 * tasks it started can still call back into the activity.
 */
public abstract class TabsActivity extends AppCompatActivity {
    private final SparseArray<Fragment> tabs = new SparseArray<>();
    /**
     * -1 means nothing has been shown yet. SparseArray.get(-1) then returns null, and
     * refreshShownTab's instanceof check lets that pass.
     */
    private int shownPosition = -1;
    private int[] entryIds = new int[0];

    protected abstract Fragment createTab(int position);

    /**
     * Entry i (a view id of the layout) shows tab i.
     */
    protected void bindTabs(int... entryIds) {
        // Call this before the first showTab. showTab marks the entries as selected, and with the
        // default empty array it marks none.
        this.entryIds = entryIds;
        for (int i = 0; i < entryIds.length; i++) {
            final int position = i;
            findViewById(entryIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(position);
                }
            });
        }
    }

    protected void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only a different tab is hidden. Showing the same position again just calls show on it.
        if (shownPosition >= 0 && shownPosition != position) {
            transaction.hide(tabs.get(shownPosition));
        }
        Fragment fragment = tabs.get(position);
        // A fragment is added once and then only shown or hidden. Adding it a second time would
        // throw IllegalStateException.
        if (fragment == null) {
            fragment = createTab(position);
            tabs.put(position, fragment);
            transaction.add(R.id.container, fragment);
        } else {
            transaction.show(fragment);
        }
        // commit() applies the change later on the main thread. It throws if called after the
        // activity has saved its state.
        transaction.commit();
        shownPosition = position;
        for (int i = 0; i < entryIds.length; i++) {
            findViewById(entryIds[i]).setSelected(i == position);
        }
    }

    protected Fragment getShownTab() {
        return tabs.get(shownPosition);
    }

    /**
     * The Refresh menu item: reloads the shown fragment when it can reload.
     */
    protected void refreshShownTab() {
        Fragment fragment = getShownTab();
        // A tab that does not implement RefreshInterface is left as it is.
        if (fragment instanceof MainActivity.RefreshInterface) {
            ((MainActivity.RefreshInterface) fragment).refreshData();
        }
    }
}
