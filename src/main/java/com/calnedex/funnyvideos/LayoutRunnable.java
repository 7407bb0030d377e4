package com.calnedex.funnyvideos;

import com.google.android.gms.ads.AdSize;

/**
 * Runs once the list is laid out: sizes every ad view to the list's width and starts loading the
 * ads from the first one.
 */
class LayoutRunnable implements Runnable {
    final CategoryActivity activity;

    LayoutRunnable(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        float density = activity.getResources().getDisplayMetrics().density;
        AdSize adSize = new AdSize((int) (activity.recyclerView.getWidth() / density), 150);
        for (Object item : activity.items) {
            if (item instanceof com.google.android.gms.ads.k) {
                ((com.google.android.gms.ads.k) item).setAdSize(adSize);
            }
        }
        CategoryActivity.loadAdAt(activity, activity.adStartIndex);
    }
}
