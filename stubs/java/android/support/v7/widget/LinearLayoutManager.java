// Replacement for the support library's LinearLayoutManager (not served by any registry here):
// only what the app calls. RecyclerView shows its items in one column with it.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }
}
