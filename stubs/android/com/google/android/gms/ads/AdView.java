package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the ads SDK's banner view: every request ends in "no fill" (error code 3). */
public class AdView extends FrameLayout {
    private a_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public a_2 getAdListener() {
        return listener;
    }

    /** Requests an ad. */
    public void a(d_2 request) {
        if (listener != null) {
            // The listener is told at once, inside the request call, whereas the ads SDK reports a
            // load result later, once loading ends.
            listener.a(3);
        }
    }
}
