package com.calnedex.funnyvideos.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnedex.funnyvideos.R;
import com.calnedex.funnyvideos.YoutubePlayerActivity;
import com.calnedex.funnyvideos.config.ApiKeys;
import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.model.VideoItem2;
import com.google.android.gms.ads.k;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Search results with native ad views mixed in: a video row opens the player, an ad row holds its
 * ad view.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private static final int VIDEO_ROW = 0;
    private static final int AD_ROW = 1;
    private Context context;
    private List<Object> items;

    public CategoryAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof k ? AD_ROW : VIDEO_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_ROW) {
            return new RecyclerView.ViewHolder(new FrameLayout(context));
        }
        return new VideoViewHolder(this, LayoutInflater.from(context).inflate(R.layout.row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == AD_ROW) {
            k adView = (k) items.get(position);
            // An ad view has one parent at a time, so it leaves the row it was bound to before.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            ((FrameLayout) holder.itemView).addView(adView);
            return;
        }
        VideoViewHolder row = (VideoViewHolder) holder;
        VideoItem2 video = (VideoItem2) items.get(position);
        row.nameView.setText(video.getName());
        Picasso.with(context).load(video.getThumbUrl()).into(row.thumbnail);
        row.itemView.setTag(video);
        row.itemView.setOnClickListener(this);
    }

    /**
     * Opens the player for the tapped video, as a tap in the video list does.
     */
    @Override
    public void onClick(View view) {
        VideoItem2 video = (VideoItem2) view.getTag();
        ApiKeys.playerVideoId = video.getId();
        AppState.videoName = video.getName();
        AppState.videoThumbUrl = video.getThumbUrl();
        AppState.videoLink = video.getLink();
        context.startActivity(new Intent(context, YoutubePlayerActivity.class));
    }
}
