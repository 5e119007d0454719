// Plain stand-in for the Android Support Library's android.support.v7.widget.GridLayoutManager
// (recyclerview-v7), written for this project.
package android.support.v7.widget;

import android.content.Context;

/**
 * Lays a RecyclerView's items out in rows of spanCount equal cells.
 */
public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }
}
