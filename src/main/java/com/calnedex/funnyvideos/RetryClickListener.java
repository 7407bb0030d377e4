package com.calnedex.funnyvideos;

import android.view.View;

/**
 * Fetches the main screen's videos again when the device is connected.
 */
class RetryClickListener implements View.OnClickListener {
    final MainActivity activity;

    RetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkConnected(activity.getApplicationContext())) {
            activity.retryButton.setVisibility(View.INVISIBLE);
            new FetchMainTask(activity).execute();
        }
    }
}
