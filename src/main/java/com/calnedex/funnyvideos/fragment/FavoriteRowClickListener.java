/*
 * Routes taps on favorite rows. A tap on the row's favorite checkbox asks whether to remove that
 * entry. Any other tap stores the video's name, link and id in the shared AppState and ApiKeys
 * fields and opens YoutubePlayerActivity.
 */
package com.calnedex.funnyvideos.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.calnedex.funnyvideos.R;
import com.calnedex.funnyvideos.YoutubePlayerActivity;
import com.calnedex.funnyvideos.adapter.ItemClickListener;
import com.calnedex.funnyvideos.model.VideoItem2;
import com.calnedex.funnyvideos.config.ApiKeys;
import com.calnedex.funnyvideos.config.AppState;

class FavoriteRowClickListener implements ItemClickListener {
    final FavoriteFragment owner;

    FavoriteRowClickListener(FavoriteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes owner.favorites directly, so it must come from the adapter built over
        // that same list.
        VideoItem2 obj = (VideoItem2) owner.favorites.get(position);
        if (view.getId() == R.id.cb_fav_row) {
            Log.e("TAG", "iv_category_image :" + position);
            owner.confirmRemove((CheckBox) view, obj.getName(), position);
            return;
        }
        AppState.videoName = obj.getName();
        // Unlike AdClosedListener, this writes favoriteLink rather than videoLink and leaves the
        // thumbnail and subtitle fields untouched.
        AppState.favoriteLink = obj.getLink();
        ApiKeys.playerVideoId = obj.getId();
        Intent intent = new Intent(owner.g(), YoutubePlayerActivity.class);
        owner.a(intent);
    }
}
