/*
 * Binds AdModel entries to rows showing a name and a thumbnail, and opens an entry's app link when
 * its thumbnail is tapped. Each bind sets the row height, then starts a Picasso load whose
 * callback (AdImageCallback online, AdImageFallbackCallback cache-only) hides the progress bar and
 * shows the name. Those callbacks and AdClickListener reach the ads list and context through this
 * adapter's package-visible fields.
 */
package com.calnedex.funnyvideos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.calnedex.funnyvideos.NetworkUtils;
import com.calnedex.funnyvideos.R;
import com.calnedex.funnyvideos.config.PrefsHelper;
import com.calnedex.funnyvideos.model.AdModel;

import java.util.ArrayList;
import java.util.List;

public class AdAdapter extends RecyclerView.Adapter<AdViewHolder> {

    List<AdModel> ads = new ArrayList<>();
    Context context;
    PrefsHelper prefs;



    public AdAdapter(Context context, List<AdModel> ads){
        this.context = context;
        this.ads = ads;
        prefs = new PrefsHelper();
    }

    // Scales a value by the screen density.
    float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Divides densityDpi by the 160 dpi baseline: at 480 dpi, 10 dp becomes 10 × 3 = 30 px.
        return valueInDp * (metrics.densityDpi / 160f);
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.splash_row_ad_data, parent, false);
        return new AdViewHolder(this, itemLayout);
    }

    @Override
    public void onBindViewHolder(final AdViewHolder data, final int position) {
        // Keeps the holder out of reuse, so the holder handed to the image callbacks is not
        // rebound to another row while its load runs.
        data.setIsRecyclable(false);

        int xSize = prefs.readInt(this.context,"item_size");

        // Without a stored size the row takes a fifth of the screen height.
        if(xSize == 0){
            // For example, heightPixels 1920 gives (int) 384.0 = 384 px.
            int height20Percent = (int)(this.context.getResources().getDisplayMetrics().heightPixels*.20);
            data.itemView.getLayoutParams().height = height20Percent;
        }else{
            // A stored size is applied as pixels without density scaling.
            data.itemView.getLayoutParams().height = xSize;
        }

        data.nameView.setText(ads.get(position).getName());



        if (NetworkUtils.isNetworkConnected(this.context)) {
            Picasso.with(this.context)
                    .load(ads.get(position).getThumbImage())
                    .into(data.thumbnail, new AdImageCallback(this, data));
        } else {
            // NetworkPolicy.OFFLINE lets Picasso answer only from its cache.
            Picasso.with(this.context)
                    .load(ads.get(position).getThumbImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(data.thumbnail, new AdImageFallbackCallback(this, data));
        }

        // The position is fixed at bind time, and the ad is looked up from the list on each tap.
        data.thumbnail.setOnClickListener(
                new AdClickListener(this, position)
        );
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }
}
