/*
 * Handles a cache-only ad image load: on success it hides the progress bar and shows the name,
 * leaving the thumbnail at its laid-out size, while an error changes nothing.
 */
package com.calnedex.funnyvideos.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

class AdImageFallbackCallback implements Callback {
    AdAdapter adapter;
    AdViewHolder holder;

    AdImageFallbackCallback(AdAdapter adapter, AdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
        holder.nameView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {

    }
}
