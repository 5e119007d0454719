// Plain stand-in for the Android Support Library's android.support.v4.widget.SwipeRefreshLayout
// (support-core-ui), written for this project.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps one scrollable child. A downward pull past the touch slop, while the layout is enabled, not
 * refreshing and its child is at the top, sets it refreshing and calls the listener's onRefresh once.
 * No spinner is drawn.
 */
public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private final int mTouchSlop;
    private float mInitialDownY;
    private boolean mTracking;
    private boolean mBeingDragged;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    private boolean canChildScrollUp() {
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return ev.getActionMasked() != MotionEvent.ACTION_DOWN || mTracking;
    }

    /** Follows one gesture: a down at the top starts tracking, a move down past the slop pulls. */
    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mBeingDragged = false;
                mTracking = isEnabled() && !mRefreshing && !canChildScrollUp();
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && ev.getY() - mInitialDownY > mTouchSlop) {
                    mTracking = false;
                    mBeingDragged = true;
                    if (isEnabled() && !mRefreshing) {
                        mRefreshing = true;
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                mBeingDragged = false;
                break;
            default:
                break;
        }
    }
}
