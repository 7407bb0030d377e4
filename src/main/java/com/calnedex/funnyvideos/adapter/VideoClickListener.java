package com.calnedex.funnyvideos.adapter;

import android.view.View;

/**
 * Reports a tap on the row bound at this position.
 */
class VideoClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int position;

    VideoClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyItemClicked(position);
    }
}
