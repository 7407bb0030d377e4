package com.calnedex.funnyvideos;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calnedex.funnyvideos.config.ApiKeys;
import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.database.DatabaseHelper;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the video whose id is in ApiKeys.playerVideoId, titled AppState.videoName, with a box that
 * keeps it in the favourites.
 */
public class YoutubePlayerActivity extends Activity implements CompoundButton.OnCheckedChangeListener {

    DatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        dbHelper = new DatabaseHelper(this);

        AppState.player = ((YouTubePlayerView) findViewById(R.id.player_view)).initialize();
        AppState.player.a(ApiKeys.playerVideoId);
        ((TextView) findViewById(R.id.tv_video_title)).setText(AppState.videoName);

        CheckBox favoriteBox = findViewById(R.id.cb_favorite);
        Cursor favorite = dbHelper.getFavorite(AppState.videoName);
        favoriteBox.setChecked(favorite.moveToFirst());
        favorite.close();
        favoriteBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            dbHelper.addFavorite(AppState.videoName, AppState.videoLink, AppState.videoThumbUrl, ApiKeys.playerVideoId);
        } else {
            dbHelper.removeFavorite(AppState.videoName);
        }
        // The video list refreshes its favourite boxes when it resumes.
        AppState.isLoading = true;
    }
}
