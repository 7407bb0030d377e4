package com.calnedex.funnyvideos.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts a loaded thumbnail into its row.
 */
class ThumbnailLoadingListener extends SimpleImageLoadingListener {
    final VideoViewHolder holder;

    ThumbnailLoadingListener(VideoAdapter adapter, VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.thumbnail.setImageBitmap(loadedImage);
    }
}
