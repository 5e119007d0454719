// Plain stand-in for the Android Support Library's android.support.v4.app.FragmentManager
// (support-fragment), written for this project.
package android.support.v4.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the fragments added to one FragmentActivity and moves them through their lifecycle.
 */
public class FragmentManager {
    private final FragmentActivity mActivity;
    private final List<Fragment> mAdded = new ArrayList<Fragment>();
    private boolean mResumed;
    private boolean mDestroyed;

    FragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void addFragment(int containerViewId, Fragment f) {
        if (mDestroyed) {
            throw new IllegalStateException("Activity has been destroyed");
        }
        if (mAdded.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        ViewGroup container = (ViewGroup) mActivity.findViewById(containerViewId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x"
                    + Integer.toHexString(containerViewId) + " for fragment " + f);
        }
        mAdded.add(f);
        f.mActivity = mActivity;
        f.mAdded = true;
        f.onAttach((Context) mActivity);
        f.onCreate(null);
        View view = f.onCreateView(LayoutInflater.from(mActivity), container, null);
        f.mView = view;
        if (view != null) {
            f.mContainer = container;
            container.addView(view);
            if (f.mHidden) {
                view.setVisibility(View.GONE);
            }
            f.onViewCreated(view, null);
        }
        if (mResumed) {
            resume(f);
        }
    }

    void setHidden(Fragment f, boolean hidden) {
        f.mHidden = hidden;
        if (f.mView != null) {
            f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    void dispatchResume() {
        mResumed = true;
        for (Fragment f : new ArrayList<Fragment>(mAdded)) {
            resume(f);
        }
    }

    void dispatchPause() {
        mResumed = false;
        for (Fragment f : new ArrayList<Fragment>(mAdded)) {
            pause(f);
        }
    }

    void dispatchDestroy() {
        dispatchPause();
        mDestroyed = true;
        for (Fragment f : new ArrayList<Fragment>(mAdded)) {
            if (f.mView != null) {
                f.onDestroyView();
                if (f.mContainer != null) {
                    f.mContainer.removeView(f.mView);
                }
                f.mView = null;
                f.mContainer = null;
            }
            f.onDestroy();
            f.onDetach();
            f.mAdded = false;
            f.mActivity = null;
        }
        mAdded.clear();
    }

    private static void resume(Fragment f) {
        if (!f.mResumed) {
            f.mResumed = true;
            f.onResume();
        }
    }

    private static void pause(Fragment f) {
        if (f.mResumed) {
            f.mResumed = false;
            f.onPause();
        }
    }
}
