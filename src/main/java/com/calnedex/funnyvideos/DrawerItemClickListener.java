package com.calnedex.funnyvideos;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the video list of the drawer row that was tapped.
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openVideo(position);
    }
}
