/*
 * Holds one ad row's thumbnail, progress bar and name views, looked up once by id when the row is
 * inflated, so the adapter and the image callbacks can reach them directly.
 */
package com.calnedex.funnyvideos.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnedex.funnyvideos.R;

public class AdViewHolder extends RecyclerView.ViewHolder {

    ImageView thumbnail;
    ProgressBar progressBar;
    TextView nameView;
    final AdAdapter adapter;

    public AdViewHolder(AdAdapter adapter, View itemLayout) {
        super(itemLayout);
        this.adapter = adapter;
        thumbnail = itemLayout.findViewById(R.id.iv_ad_image);
        progressBar = itemLayout.findViewById(R.id.progressBar);
        nameView = itemLayout.findViewById(R.id.tv_app_name);
    }
}
