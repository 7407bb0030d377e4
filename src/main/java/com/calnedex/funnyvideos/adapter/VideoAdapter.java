/*
 * Shows a list of VideoItem2 entries as rows with a thumbnail and a name, loading thumbnails
 * through Universal Image Loader. A row click goes to a VideoClickListener holding this adapter
 * and the row position, and notifyItemClicked passes that position on to the listener set with
 * setListener. The list is held by reference, so the caller can change it and then notify the
 * adapter.
 */
package com.calnedex.funnyvideos.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnedex.funnyvideos.R;
import com.calnedex.funnyvideos.database.DatabaseHelper;
import com.calnedex.funnyvideos.model.VideoItem2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> items;
    private ItemClickListener listener;
    private DatabaseHelper dbHelper;

    private DisplayImageOptions displayOptions;

    public VideoAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        dbHelper = new DatabaseHelper(context);

        // Each load shows progress_animation until it finishes, caches in memory and on disk,
        // decodes with an integer sample size, and uses RGB_565, which takes two bytes per pixel
        // instead of four.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.progress_animation)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    void notifyItemClicked(int position) {
        // Clicks made before setListener is called are dropped.
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder parent, final int position) {
        // Holders are not reused, so a thumbnail listener is never handed a holder that has been
        // rebound to another position.
        parent.setIsRecyclable(false);
        int viewType = getItemViewType(position);
        switch (viewType) {
            // Only the default branch exists, so every element must be a VideoItem2 or the cast
            // throws.
            default:
                final VideoViewHolder data = (VideoViewHolder) parent;
                final VideoItem2 item = (VideoItem2) items.get(position);
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                // A quarter of the screen height: 1920 px gives 480 px.
                int dp25 = (int) (screenHeight * 0.25);
                data.thumbnail.getLayoutParams().height = dp25;
                // loadImage passes the bitmap to the listener rather than to a view, so putting it
                // into data.thumbnail is left to ThumbnailLoadingListener.
                ImageLoader.getInstance().loadImage(item.getThumbUrl(), displayOptions, new ThumbnailLoadingListener(this, data));
                data.nameView.setText(item.getName());
                data.itemView.setOnClickListener(new VideoClickListener(this, position));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row, parent, false);
        return new VideoViewHolder(this, itemLayout);
    }
}
