/*
 * When c() runs and the fragment reached through owner.task is resumed, it drops the app-wide
 * interstitial and calls loadInterstitial. It then copies the clicked video's details into the
 * shared AppState and ApiKeys fields and opens YoutubePlayerActivity. The a() and a(int) overrides
 * only delegate to the superclass.
 */
package com.calnedex.funnyvideos.fragment;

import android.content.Intent;

import com.calnedex.funnyvideos.MainApplication;
import com.calnedex.funnyvideos.YoutubePlayerActivity;
import com.calnedex.funnyvideos.model.VideoItem2;
import com.calnedex.funnyvideos.config.ApiKeys;
import com.calnedex.funnyvideos.config.AppState;

class AdClosedListener extends com.google.android.gms.ads.a_2 {
    /**
     * Holder whose task.fragment supplies both the resumed check and the context for the player
     * intent.
     */
    final VideoItemClickListener owner;
    final VideoItem2 video;

    AdClosedListener(VideoItemClickListener owner, VideoItem2 video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void a(int i) {
        super.a(i);
    }

    @Override
    public void c() {
        super.c();
        // If the fragment is not resumed, nothing happens: the current interstitial is kept and no
        // player opens.
        if (owner.task.fragment.isResumed) {
            MainApplication.getInstance().interstitialAd.a((String) null);
            // Both references are cleared before loadInterstitial runs, so that call sees no
            // previous ad or request.
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().adRequest = null;
            MainApplication.getInstance().loadInterstitial();
            // These statics are filled before the intent is built, so they already hold this video
            // when the player is launched.
            AppState.isPlaying = true;
            ApiKeys.playerVideoId = video.getId();
            AppState.videoThumbUrl = video.getThumbUrl();
            AppState.clickedVideoId = video.getId();
            AppState.videoName = video.getName();
            AppState.videoSubtitle = video.getSubtitle();
            AppState.videoLink = video.getLink();
            Intent intent = new Intent(owner.task.fragment.g(), YoutubePlayerActivity.class);
            owner.task.fragment.a(intent);
        }
    }

}
