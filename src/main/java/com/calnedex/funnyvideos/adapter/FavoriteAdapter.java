package com.calnedex.funnyvideos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.calnedex.funnyvideos.R;
import com.calnedex.funnyvideos.model.VideoItem2;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Favourite rows with a ticked box; a tap on the row or on its box goes to the listener with the
 * view that was tapped.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<VideoViewHolder> implements View.OnClickListener {
    private Context context;
    private List<Object> items;
    private ItemClickListener listener;

    public FavoriteAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(this, LayoutInflater.from(context).inflate(R.layout.row, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoItem2 item = (VideoItem2) items.get(position);
        holder.nameView.setText(item.getName());
        Picasso.with(context).load(item.getThumbUrl()).into(holder.thumbnail);
        CheckBox favoriteBox = holder.itemView.findViewById(R.id.cb_fav_row);
        favoriteBox.setChecked(true);
        // Each tapped view carries its row's position.
        favoriteBox.setTag(position);
        favoriteBox.setOnClickListener(this);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick((Integer) view.getTag(), view);
        }
    }
}
