package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView: a scrolling vertical list that creates and
 * binds one holder per item whenever the adapter is set or its data changes. Nothing is recycled.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private Adapter<?> adapter;
    final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
    }

    /** Every row is laid out anyway, so the size hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        bindAll();
    }

    /**
     * Gives a holder for every position in range, unlike the library, which gives null for rows
     * that are not laid out.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    private <VH extends ViewHolder> void bind(Adapter<VH> adapter) {
        for (int position = 0; position < adapter.getItemCount(); position++) {
            VH holder = adapter.onCreateViewHolder(rows, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
    }

    void bindAll() {
        rows.removeAllViews();
        holders.clear();
        bind(adapter);
    }

    /** Makes and binds the rows of a RecyclerView. */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(android.view.ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebuilds every row at once, unlike the library, which only requests a layout and rebinds
         * on the next pass.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null && recyclerView.adapter == this) {
                recyclerView.bindAll();
            }
        }
    }

    /** The views of one row. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** Rows are never recycled here, so every holder already keeps its own views. */
        public final void setIsRecyclable(boolean recyclable) {
        }
    }
}
