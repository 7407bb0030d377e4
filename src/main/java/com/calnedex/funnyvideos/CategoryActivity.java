/*
 * Shows one category's videos in a RecyclerView, with a retry button that takes the list's place
 * whenever the connectivity check fails. onCreate wires the views and click handling, then starts
 * FetchVideosTask when connected; onClick repeats that fetch on retry, finishes on back and opens
 * SearchActivity on search. The items list mixes other entries with k objects that insertAds
 * places every five slots from adStartIndex, and loadAd requests content for the one at a given
 * position, reached from other classes through the static loadAdAt. isResumed reads true only
 * between onResume and the next onStop or onDestroy.
 */
package com.calnedex.funnyvideos;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f;
import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.model.VideoItem;

import java.util.ArrayList;

public class CategoryActivity extends android.support.v7.a.ag implements View.OnClickListener {

    float scrollOffset;
    float itemOffset = 0;
    /**
     * First index insertAds uses; at 0 the very first slot of items receives an inserted object.
     */
    int adStartIndex = 0;
    RecyclerView recyclerView;
    boolean isResumed;
    ProgressDialog progressDialog;
    Activity activity;
    private LinearLayoutManager layoutManager;
    private Button retryButton;
    private ImageView backButton;
    private ImageView searchButton;
    private TextView categoryTitleView;
    private com.google.firebase.a.a_2 mFirebaseAnalytics;

    /**
     * Heterogeneous list: any position handed to loadAd must hold a k object, otherwise loadAd
     * throws.
     */
    ArrayList<Object> items = new ArrayList<>();
    ArrayList<VideoItem> categoryVideos = new ArrayList<>();
    ArrayList<VideoItem> filteredVideos = new ArrayList<>();
    AdView adView;

    com.calnedex.funnyvideos.adapter.CategoryAdapter adapter;
    CardView cardView;

    /**
     * Static entry point that forwards to the private loadAd, so code outside the class, which
     * holds only the activity and a position, can request a load.
     */
    static void loadAdAt(CategoryActivity activity, int position) {
        activity.loadAd(position);
    }

    /**
     * Loads the Native Express ad stored in the items list at the given position.
     */
    private void loadAd(int position) {

        // Positions at or past the end are ignored silently, so callers may step beyond the list
        // without checking its size.
        if (position >= items.size()) {
            return;
        }
        Object item = items.get(position);
        // Any other object at that index is treated as a caller error and raises
        // ClassCastException instead of being skipped.
        if (!(item instanceof com.google.android.gms.ads.k)) {
            throw new ClassCastException("Expected item at index " + position + " to be a Native"
                    + " Express ad.");
        }

        final com.google.android.gms.ads.k nativeExpressAdView = (com.google.android.gms.ads.k) item;

        // A new NativeAdListener carrying this activity and the position is attached on every
        // call, replacing any earlier one.
        nativeExpressAdView.setAdListener(new NativeAdListener(this,position));

        // A request is built and passed to a() only when getAdSize() is non-null; otherwise only
        // an error log is written.
        if (nativeExpressAdView.getAdSize() != null) {

            final com.google.android.gms.ads.d_2 adRequest = new f().a();
            nativeExpressAdView.a(adRequest);
        } else {
            Log.e("TAG", "****** not_load ******");
        }
    }

    /**
     * Same visibility swap as the offline branches of onCreate and onClick: list hidden, retry
     * button shown.
     */
    final void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Inserts an ad view into the items list every 5 positions, starting at adStartIndex
     */
    final void insertAds() {
        // The bound is re-read after each insert, and each insert pushes later entries down by
        // one, leaving four other entries between inserts. Example: 8 entries, adStartIndex 0:
        // inserts at 0 (size 9), 5 (size 10), 10 (size 11, appended at the end); i becomes 15 > 11
        // and the loop stops. An empty list still gets one insert at 0.
        for (int i = adStartIndex; i <= items.size(); i+=5) {
            com.google.android.gms.ads.k adView = new com.google.android.gms.ads.k(this);
            items.add(i, adView);
        }
    }

    /**
     * Runs LayoutRunnable later through the view's message queue on the UI thread instead of
     * immediately.
     */
    final void postLayoutUpdate() {
        recyclerView.post(
                new LayoutRunnable(this));
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by reference; a click from any other view does nothing.
        if (v== retryButton){
            // Set before the connectivity check, so it becomes true even when the retry goes
            // offline.
            AppState.isPlaying =true;

            if (NetworkUtils.isNetworkConnected(getApplicationContext())) {


                retryButton.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A fresh task per retry, since an AsyncTask instance can execute only once.
                new FetchVideosTask(this).execute();
            } else {
                recyclerView.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }
        }else if(v==backButton)
        {
            finish();
        }else if(v==searchButton)
        {
            Intent search=new Intent(CategoryActivity.this,SearchActivity.class);
            startActivity(search);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        mFirebaseAnalytics = com.google.firebase.a.a_2.a(this);

        activity = this;

        recyclerView = findViewById(R.id.rv_category);
        retryButton = findViewById(R.id.btn_retry);
        backButton = findViewById(R.id.img_back);
        searchButton = findViewById(R.id.iv_search_category);
        categoryTitleView = findViewById(R.id.tv_video_category);

        retryButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // The title comes from AppState.appTitle, which must already be set.
        categoryTitleView.setText(AppState.appTitle);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
            new FetchVideosTask(this).execute();
        } else {
            recyclerView.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
        }
        adView=findViewById(R.id.adView);
        // Connectivity is checked a second time for the banner; adView ends GONE in both branches,
        // even after a request is passed to adView.a.
        if (NetworkUtils.isNetworkConnected(getApplicationContext())) {

            com.google.android.gms.ads.d_2 adRequest = new f()
                    .b("67F459F428BA080AC0E5D48751A42AD7")
                    .b("03E2207FBED3E8811B414918D8077E25")
                    .b("74527FD0DD7B0489CFB68BAED192733D")
                    .b("7D27AE6CC478DBF13BAEFEB9F873562B")
                    .b("E65765D74A642A5F0993F9107AE0B307")
                    .b("86021572C8EFA2DD0DB69DB2BA2CA050")
                    .b("EC0086E4DD57398BD70018389A92BB9A")
                    .b("790037035108AEA31323422EBA149D03")
                    .b("3A9619098ED320FC729B6ED2972C7536")
                    .b("F2AA27AFF8597B00E7124AC5F4BA0DDA")
                    .b("6951A7DFDC016130A7C94F5568794431")
                    .b("EC45B6A428CFB26E69ED771307C929D3")
                    .b("AE74B0C567C2121A613144D22D3B0554")
                    .b("7377159F8453DCC60F4109F19FA52FFE")
                    .b("8A188E0C7B18819160E9C64D672BFC5B").a();
            adView.a(adRequest);
            adView.setVisibility(View.GONE);
        }
        else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Starts a new interstitial load through MainApplication only when isInterstitialLoaded
        // reports none ready, so returning to this screen doesn't discard a loaded one.
        if(!MainApplication.getInstance().isInterstitialLoaded())
        {
            MainApplication.getInstance().loadInterstitial();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing here as well as in onDestroy keeps isResumed false while the activity is
        // stopped but not yet destroyed.
        isResumed = false;
    }
}
