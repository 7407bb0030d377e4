package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's native express ad view: a banner view that has a size. */
public class k extends AdView {
    private AdSize adSize;

    public k(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
