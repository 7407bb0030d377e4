package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial ad. No ad ever loads on its own; a test may mark one
 * loaded, after which b() shows it until close() reports the user closing it.
 */
public class j {
    private a_2 listener;
    private boolean loaded;
    private boolean showing;

    public j(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Requests an ad, which never comes. */
    public void a(d_2 request) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void b() {
        showing = loaded;
        loaded = false;
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    /** For tests only: an ad has loaded. */
    public void markLoaded() {
        loaded = true;
    }

    public boolean isShowing() {
        return showing;
    }

    /** For tests only: the user closes the ad that shows. */
    public void close() {
        showing = false;
        if (listener != null) {
            listener.c();
        }
    }
}
