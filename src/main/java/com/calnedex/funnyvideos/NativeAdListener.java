package com.calnedex.funnyvideos;

import android.util.Log;

/**
 * Loads the next ad, five positions on, once the ad at this position has loaded or failed.
 */
class NativeAdListener extends com.google.android.gms.ads.a_2 {
    final CategoryActivity activity;
    final int position;

    NativeAdListener(CategoryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void a() {
        super.a();
        CategoryActivity.loadAdAt(activity, position + 5);
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);
        Log.e("TAG", "native ad at " + position + " failed: " + errorCode);
        CategoryActivity.loadAdAt(activity, position + 5);
    }
}
