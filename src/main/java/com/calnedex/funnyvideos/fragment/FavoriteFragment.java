/*
 * Shows the user's saved favorite videos in a vertical list, read from DatabaseHelper each time
 * o() runs. loadFavorites rebuilds the shared favorites list and a new FavoriteAdapter from the
 * cursor, and shows a message view instead of the list when nothing is stored. Row taps go to
 * FavoriteRowClickListener. Unticking a row's checkbox opens a confirmation whose Yes and No
 * handlers either delete the entry and reload, or re-tick the box from the database. The
 * view-building a(...) must run before loadFavorites, which uses recyclerView and messageView.
 */
package com.calnedex.funnyvideos.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.b.v;
import android.support.v7.a.af;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnedex.funnyvideos.MainActivity;
import com.calnedex.funnyvideos.R;
import com.calnedex.funnyvideos.adapter.FavoriteAdapter;
import com.calnedex.funnyvideos.database.DatabaseHelper;
import com.calnedex.funnyvideos.model.VideoItem2;

import java.util.ArrayList;

public class FavoriteFragment extends v {
    private FavoriteAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private TextView messageView;
    private int itemCount = 0;
    private float density;
    private String id;
    private String name;
    private String thumbUrl;
    private String link;
    /**
     * Read by FavoriteRowClickListener by adapter position, so its order must match what the
     * adapter shows; loadFavorites refills it in cursor order.
     */
    ArrayList<Object> favorites = new ArrayList<>();
    private com.google.firebase.a.a_2 analytics;
    /**
     * Package-visible for YesClickListener; it is only created in loadFavorites, so it is null
     * before the first load.
     */
    DatabaseHelper dbHelper;
    private Cursor cursor;

     public FavoriteFragment() {
        Log.e("favfragment", "favfragment");
    }

    /**
     * Ticks the box if getFavorite returns any row for favName and never unticks it; any
     * exception, including one from a null dbHelper, is caught and leaves the box as it was.
     */
    void checkIfFavorite(CheckBox checkBox, String favName) {
        try {
            Cursor fetch = this.dbHelper.getFavorite(favName);
            if (fetch.moveToFirst()) {
                do {
                   checkBox.setChecked(true);
                } while (fetch.moveToNext());
            }
            fetch.close();
        } catch (Exception e) {
        }
    }

    /**
     * Acts only when the box is now unticked, meaning the user just cleared it; Yes removes
     * favName and reloads, while No re-ticks the box from the database.
     */
    void confirmRemove(CheckBox checkBox, String favName, int position) {
        if (!checkBox.isChecked()) {
            af builder = new af(g());
            builder.b("Are you sure you want to Remove from Favorite List ?").a(false).a("Yes", new YesClickListener(this,favName)).b("No",  new NoClickListener(this, checkBox, favName));
            builder.b().show();
        }
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_my_favorite, viewGroup, false);
        Log.e("favfragment", "favfragment");
        analytics = com.google.firebase.a.a_2.a(g());
        this.recyclerView = inflate.findViewById(R.id.rv_fav);
        this.messageView = inflate.findViewById(R.id.tv_msg);
        ((MainActivity) g()).titleView.setText("My Favorite");
        ((MainActivity) g()).searchButton.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(g(), LinearLayoutManager.VERTICAL, false);
        this.layoutManager = linearLayoutManager;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // setMargins takes pixels, so the top gap is 5 px whatever the screen density.
        layoutParams.setMargins(0, 5, 0, 0);
        this.recyclerView.setLayoutParams(layoutParams);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.density = g().getResources().getDisplayMetrics().density;
        return inflate;
    }

    /**
     * Each call opens a new DatabaseHelper, rereads every favorite and replaces the adapter, so it
     * is also the refresh path after a removal.
     */
    public void loadFavorites() {
        this.favorites.clear();
        this.dbHelper = new DatabaseHelper(g());
        this.cursor = this.dbHelper.getAllFavorites();
        // An empty table shows only the message view and returns before any new adapter is set or
        // listener attached.
        if (!this.cursor.moveToFirst() || this.cursor.getCount() == 0) {
            this.cursor.close();
            this.recyclerView.setVisibility(View.GONE);
            this.messageView.setVisibility(View.VISIBLE);
            return;
        }
        this.recyclerView.setVisibility(View.VISIBLE);
        this.messageView.setVisibility(View.GONE);
        if (this.cursor.moveToFirst()) {
            do {
                // Columns are read by index (0 name, 1 link, 2 thumbnail URL, 3 id), so the
                // query's column order must not change.
                this.name = this.cursor.getString(0);
                this.link = this.cursor.getString(1);
                this.thumbUrl = this.cursor.getString(2);
                this.id = this.cursor.getString(3);
                Log.e("TAG", "name :" + this.name);
                Log.e("TAG", "link :" + this.link);
                Log.e("TAG", "thumb_url :" + this.thumbUrl);
                Log.e("TAG", "id :" + this.id);
                // The constructor order is thumbUrl, name, id, link, subtitle; favorites carry no
                // subtitle, so an empty one is passed.
                VideoItem2 videoItem = new VideoItem2(this.thumbUrl, this.name, this.id, this.link, "");
                this.favorites.add(videoItem);
            } while (this.cursor.moveToNext());
        }
        this.cursor.close();
        Log.e("TAG", "list_object.size() :" + this.favorites.size());
        adapter = new FavoriteAdapter(this.g(), this.favorites);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        // The listener is attached again on every reload because each load creates a new adapter.
        adapter.setOnItemClickListener(new FavoriteRowClickListener(this));
    }


    @Override
    public void o() {
        super.o();
        loadFavorites();
    }
}
