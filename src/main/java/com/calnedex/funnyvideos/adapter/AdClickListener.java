/*
 * Opens an ad's app link in whatever app handles a view intent for it. The ad is looked up by the
 * position captured when the row was bound.
 */
package com.calnedex.funnyvideos.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdClickListener implements View.OnClickListener {
    AdAdapter adapter;
    int position;

    AdClickListener(AdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The link is read at tap time, so a change to the list after binding can change which ad
        // opens.
        Intent storeIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(adapter.ads.get(position).getAppLink())
        );

        // When no installed app handles the parsed link, the tap does nothing.
        try {
            adapter.context.startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
