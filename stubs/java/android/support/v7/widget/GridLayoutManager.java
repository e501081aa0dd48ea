// Replacement for the support library's GridLayoutManager (not served by any registry here): only
// what the app calls. RecyclerView shows its items in rows of spanCount equal cells with it.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context);
        // A span count below 1 becomes 1, and orientation and reverseLayout are ignored; the real
        // GridLayoutManager throws below 1.
        mSpanCount = Math.max(1, spanCount);
    }
}
