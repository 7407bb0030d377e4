package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's LinearLayoutManager. The stand-in RecyclerView lays every
 * row out, so all of them count as visible.
 */
public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    RecyclerView recyclerView;

    /**
     * Orientation and reverseLayout are ignored, and rows always stack vertically.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView.holders.isEmpty() ? -1 : 0;
    }

    public int findLastVisibleItemPosition() {
        return recyclerView.holders.size() - 1;
    }
}
