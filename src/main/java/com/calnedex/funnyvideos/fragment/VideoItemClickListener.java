/*
 * Handles a tap on a video row. It looks the video up in the fragment's list through the task that
 * installed this listener, then either prepares the player or defers to the interstitial ad.
 */
package com.calnedex.funnyvideos.fragment;

import android.content.Intent;
import android.util.Log;

import com.calnedex.funnyvideos.MainApplication;
import com.calnedex.funnyvideos.YoutubePlayerActivity;
import com.calnedex.funnyvideos.adapter.ItemClickListener;
import com.calnedex.funnyvideos.config.ApiKeys;
import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.model.VideoItem2;

class VideoItemClickListener implements ItemClickListener {
    final LoadVideosTask task;

    VideoItemClickListener(LoadVideosTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(int position) {
        Log.e("Yaeye!", "setEventListener");
        // Taps are ignored while the list is empty, as between a page change clearing it and the
        // next load filling it.
        if (task.fragment.videos.size() != 0) {

            final VideoItem2 item = (VideoItem2) task.fragment.videos.get(position);

            // Opens the player directly, or after the ad when one is shown.
            if (!MainApplication.getInstance().showInterstitial()) {

                // These static fields receive the item before the activity starts.
                AppState.isPlaying = true;
                // The id goes into both ApiKeys.playerVideoId and AppState.clickedVideoId.
                ApiKeys.playerVideoId = item.getId();
                AppState.videoThumbUrl = item.getThumbUrl();
                AppState.clickedVideoId = item.getId();
                AppState.videoName = item.getName();
                AppState.videoSubtitle = item.getSubtitle();
                AppState.videoLink = item.getLink();

                Intent intent = new Intent(task.fragment.g(), YoutubePlayerActivity.class);
                task.fragment.a(intent);

            } else {
                // On this branch none of the static fields above are written. The item travels to
                // AdClosedListener, which is set on the interstitial after showInterstitial
                // returned true.
                MainApplication.getInstance().interstitialAd.setAdListener(new AdClosedListener(this, item));

            }

        }
    }
}
