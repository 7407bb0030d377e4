package com.calnedex.funnyvideos.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnedex.funnyvideos.R;

/**
 * Holds the thumbnail and the name of one row of the row layout.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {

    ImageView thumbnail;
    TextView nameView;

    public VideoViewHolder(RecyclerView.Adapter<?> adapter, View itemLayout) {
        super(itemLayout);
        thumbnail = itemLayout.findViewById(R.id.iv_thumbnail);
        nameView = itemLayout.findViewById(R.id.tv_name);
    }
}
