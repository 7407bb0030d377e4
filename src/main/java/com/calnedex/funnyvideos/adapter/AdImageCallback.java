/*
 * Reacts to a finished network image load for one ad row. On success the progress bar goes, the
 * name appears and the thumbnail is set to the ad_icon_size dimension.
 */
package com.calnedex.funnyvideos.adapter;

import android.view.View;

import com.squareup.picasso.Callback;
import com.calnedex.funnyvideos.R;

class AdImageCallback implements Callback {
AdAdapter adapter;
AdViewHolder holder;

    AdImageCallback(AdAdapter adapter, AdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
        holder.nameView.setVisibility(View.VISIBLE);
        // getDimension returns pixels as a float, and the cast drops the fraction, so 72.75
        // becomes 72.
        holder.thumbnail.getLayoutParams().height =
                (int) adapter.context.getResources().getDimension(R.dimen.ad_icon_size);
        holder.thumbnail.getLayoutParams().width =
                (int) adapter.context.getResources().getDimension(R.dimen.ad_icon_size);
    }

    @Override
    public void onError() {

    }
}
