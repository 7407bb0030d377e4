package com.google.android.youtube.player;

/** Stand-in for the YouTube player: plays nothing and shows the cued video's id in its view. */
public class g {
    private final YouTubePlayerView view;

    g(YouTubePlayerView view) {
        this.view = view;
    }

    /** Cues a video. */
    public void a(String videoId) {
        view.setText(videoId);
    }
}
