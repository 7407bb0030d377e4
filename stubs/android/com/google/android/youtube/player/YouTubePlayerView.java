package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the YouTube player view: initialises a player that records its video id here. */
public class YouTubePlayerView extends TextView {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This takes no developer key or listener and returns the player at once, whereas the
     * library's initialize takes both and hands the player to the listener's success callback.
     */
    public g initialize() {
        return new g(this);
    }
}
