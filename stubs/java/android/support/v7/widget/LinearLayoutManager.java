// Plain stand-in for the Android Support Library's android.support.v7.widget.LinearLayoutManager
// (recyclerview-v7), written for this project.
package android.support.v7.widget;

import android.content.Context;

/**
 * Lays a RecyclerView's items out one below the other.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
