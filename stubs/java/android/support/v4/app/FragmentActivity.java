// Plain stand-in for the Android Support Library's android.support.v4.app.FragmentActivity
// (support-fragment), written for this project.
package android.support.v4.app;

import android.app.Activity;

/**
 * An activity that hosts support fragments: they resume after the activity's onResume (from
 * onPostResume), pause with it and are destroyed and detached when it is destroyed.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager mFragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatchPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchDestroy();
    }
}
