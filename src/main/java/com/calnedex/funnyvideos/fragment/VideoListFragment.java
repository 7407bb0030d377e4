/*
 * Drives paged browsing through state shared across classes. AppState holds the page number, the
 * search URL and the last opened video name, while nextPageToken, prevPageToken, currentVideo,
 * loadingDialog and several view fields are written by LoadVideosTask. Method a looks up the
 * views, wires five buttons to onClick and starts the first load when a network is present. Each
 * button branch hides the list and its controls, rebuilds AppState.searchUrl and starts a task,
 * which reveals them again once a response arrives. Method o refreshes favourite boxes when
 * AppState.isLoading is set.
 */
package com.calnedex.funnyvideos.fragment;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.b.v;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnedex.funnyvideos.MainApplication;
import com.calnedex.funnyvideos.NetworkUtils;
import com.calnedex.funnyvideos.R;
import com.calnedex.funnyvideos.adapter.VideoAdapter;
import com.calnedex.funnyvideos.config.ApiUrls;
import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.config.PrefsHelper;
import com.calnedex.funnyvideos.database.DatabaseHelper;
import com.calnedex.funnyvideos.model.VideoItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page of search results with next and previous controls above and below the list. Each
 * page change clears the list, builds a URL into AppState.searchUrl and starts a LoadVideosTask.
 */
public class VideoListFragment extends v implements View.OnClickListener {

    /**
     * LoadVideosTask appends each page to this on the UI thread, and a new VideoAdapter wraps it
     * after each load.
     */
    List<Object> videos = new ArrayList<>();
    /**
     * Set true in o and false in d and q.
     */
    boolean isResumed;
    private LinearLayoutManager layoutManager;
    RecyclerView videoList;
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    VideoAdapter adapter;
    private Button retryButton;
    private LinearLayout nextButton;
    private LinearLayout prevButton;
    private LinearLayout nextButtonBottom;
    private LinearLayout prevButtonBottom;
    private TextView pageText;
    private TextView pageTextBottom;
    private DatabaseHelper dbHelper;
    private CheckBox favCheckBox;
    /**
     * LoadVideosTask writes this for each parsed entry, so after a load it holds the page's last
     * entry.
     */
    VideoItem2 currentVideo;
    /**
     * Read by the next and previous branches of onClick when building the URL, and replaced by
     * LoadVideosTask from each response.
     */
    String nextPageToken = "";
    String prevPageToken = "";
    private com.google.firebase.a.a_2 analytics;
    private PrefsHelper prefs;
    /**
     * Appended to the URL after the max-results part; the code shown only ever sets it to date.
     */
    private String sortOrder = "date";
    private int pageIndex = 0;
    /**
     * Shown by LoadVideosTask.onPreExecute and dismissed in its onPostExecute.
     */
    ProgressDialog loadingDialog;

    NestedScrollView scrollView;


    void showRetry() {
        // Called by LoadVideosTask when the response is null or empty; the list becomes invisible
        // but keeps its space in the layout.
        videoList.setVisibility(View.INVISIBLE);
        retryButton.setVisibility(View.VISIBLE);
    }

    // Checks the box when the video is stored as a favourite.
    private void setFavoriteState(CheckBox checkBox, String videoName) {

        // Errors from the query or the cursor are swallowed and leave the box as it was.
        try {
            Cursor cursor = dbHelper.getFavorite(videoName);
            // Any matching row checks the box; further rows only repeat the same call.
            if (cursor.moveToFirst()) {
                do {
                    Log.e("VIDEO_NAME", "name =>" + videoName);
                    checkBox.setChecked(true);
                } while (cursor.moveToNext());
            } else {
                checkBox.setChecked(false);
            }
            cursor.close();
        } catch (Exception e) {

        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up every view, resets the page label, wires the buttons and sets up the list, then
        // either starts the first load or shows the retry button.
        View rootView = inflater.inflate(R.layout.activity_video_list, container, false);
        analytics = com.google.firebase.a.a_2.a(g());

        prefs = new PrefsHelper();
        dbHelper = new DatabaseHelper(g());
        videoList = rootView.findViewById(R.id.rv_video);
        retryButton = rootView.findViewById(R.id.btn_retry);

        nextButton = rootView.findViewById(R.id.btn_next);
        prevButton = rootView.findViewById(R.id.btn_previous);
        nextButtonBottom = rootView.findViewById(R.id.btn_next1);
        prevButtonBottom = rootView.findViewById(R.id.btn_previous1);
        topLayout = rootView.findViewById(R.id.ll_top_view);
        bottomLayout = rootView.findViewById(R.id.ll_bottom_view);
        pageText = rootView.findViewById(R.id.tv_page);
        pageTextBottom = rootView.findViewById(R.id.tv_page1);
        scrollView = rootView.findViewById(R.id.nv_view);
        // Each view creation restarts numbering at page 1, shown as Page : 01.
        AppState.pageNumber = 1;
        pageText.setText("Page : 0" + AppState.pageNumber);
        pageTextBottom.setText("Page : 0" + AppState.pageNumber);

        retryButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButtonBottom.setOnClickListener(this);
        prevButtonBottom.setOnClickListener(this);

        // With fixed size set, adapter changes do not make the RecyclerView re-measure itself.
        videoList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(g(), LinearLayoutManager.VERTICAL, false);
        videoList.setLayoutManager(layoutManager);
        // The list scrolls as part of the NestedScrollView, so LoadVideosTask scrolls scrollView,
        // not the list, back to the top.
        videoList.setNestedScrollingEnabled(false);

        if (NetworkUtils.isNetworkConnected(g())) {
            prefs.readInt(g(), "POS").intValue();

            sortOrder = "date";

            // The controls stay hidden until LoadVideosTask.onPostExecute makes them visible, and
            // previous starts disabled on page 1.
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            prevButton.setEnabled(false);
            prevButtonBottom.setEnabled(false);

            // The first page uses the non-Alt parts of ApiUrls and no page token: prefix,
            // AppState.videoId, type-key part, AppState.searchApiKey, max-results part, then
            // sortOrder.
            AppState.searchUrl =
                    ApiUrls.searchUrlPrefix + AppState.videoId + ApiUrls.videoTypeKeyParam +
                            AppState.searchApiKey + ApiUrls.maxResultsParam + sortOrder;

            // Started only after AppState.searchUrl is set, since the task reads it in its
            // background step.
            new LoadVideosTask(VideoListFragment.this).execute();

        } else {
            Log.e("TAG", "else");
            // Without a network no task starts, and the retry branch of onClick checks the network
            // again.
            videoList.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void d() {
        super.d();
        isResumed = false;
    }

    @Override
    public void o() {
        super.o();
        isResumed = true;
        // Requests a new interstitial each time o runs without one loaded.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitial();
        }

        // Refreshes the favourite boxes of the visible rows.
        if (AppState.isLoading) {
            // The flag is cleared first, so the refresh happens once each time it is set.
            AppState.isLoading = false;
            // Holders that are not laid out return null, and the NullPointerException is caught.
            // Every visible box is set from the stored state of AppState.videoName, the name
            // saved when a video was opened.
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            // Both ends are inclusive. With no visible rows both positions are
            // RecyclerView.NO_POSITION (-1), the single lookup returns null, and the catch absorbs
            // it.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                try {
                    favCheckBox = videoList.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_fav_row);
                    setFavoriteState(favCheckBox, AppState.videoName);
                } catch (NullPointerException e) {

                }
            }

            try {
                // adapter is null until the first load finishes, and the catch covers that case.
                adapter.notifyDataSetChanged();
            } catch (NullPointerException e) {

            }
        }
    }


    @Override
    public void onClick(View v) {

        // Retry rebuilds the first-page URL and hides scrollView, which LoadVideosTask shows again
        // after a response; AppState.pageNumber and the labels keep their values.
        if (v == retryButton) {
            if (NetworkUtils.isNetworkConnected(g())) {
                videos.clear();
                scrollView.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                videoList.setVisibility(View.VISIBLE);

                AppState.searchUrl =
                        ApiUrls.searchUrlPrefix + AppState.videoId + ApiUrls.videoTypeKeyParam +
                                AppState.searchApiKey + ApiUrls.maxResultsParam + sortOrder;

                new LoadVideosTask(VideoListFragment.this).execute();


            } else {
                videoList.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }
        } else if (v == nextButton) {
            // Next clears the list and hides everything until the task reveals it, enables both
            // previous buttons, advances the shared page number, and builds the URL from the Alt
            // parts plus nextPageToken.
            videos.clear();
            prevButton.setEnabled(true);
            prevButtonBottom.setEnabled(true);
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            videoList.setVisibility(View.INVISIBLE);
            AppState.pageNumber = AppState.pageNumber + 1;
            AppState.searchUrl =
                    ApiUrls.searchUrlPrefixAlt + AppState.videoId + ApiUrls.videoTypeKeyParamAlt + AppState.searchApiKey +
                            ApiUrls.maxResultsParamAlt + sortOrder + ApiUrls.pageTokenParam + nextPageToken;

            new LoadVideosTask(VideoListFragment.this).execute();

            // The labels change at once while the load still runs. Page 9 shows as Page : 09, and
            // page 10 as Page :10 with no space and no zero.
            if (AppState.pageNumber < 10) {
                pageText.setText("Page : 0" + AppState.pageNumber);
                pageTextBottom.setText("Page : 0" + AppState.pageNumber);
            } else {
                pageText.setText("Page :" + AppState.pageNumber);
                pageTextBottom.setText("Page :" + AppState.pageNumber);
            }
        } else if (v == prevButton) {
            // On page 1 the click does nothing: no clear, no load and no label change.
            if (AppState.pageNumber != 1) {
                videos.clear();
                topLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                videoList.setVisibility(View.INVISIBLE);
                AppState.pageNumber = AppState.pageNumber - 1;
                // Uses the prevPageToken from the last response that carried one.
                AppState.searchUrl =
                        ApiUrls.searchUrlPrefixAlt + AppState.videoId + ApiUrls.videoTypeKeyParamAlt + AppState.searchApiKey +
                                ApiUrls.maxResultsParamAlt + sortOrder + ApiUrls.pageTokenParam + prevPageToken;

                new LoadVideosTask(VideoListFragment.this).execute();

                if (AppState.pageNumber < 10) {
                    pageText.setText("Page : 0" + AppState.pageNumber);
                    pageTextBottom.setText("Page : 0" + AppState.pageNumber);
                } else {
                    pageText.setText("Page :" + AppState.pageNumber);
                    pageTextBottom.setText("Page :" + AppState.pageNumber);
                }

            }
        } else if (v == nextButtonBottom) {
            // Mirrors the top next button and enables both previous buttons, so the two rows stay
            // in step.
            videos.clear();
            prevButtonBottom.setEnabled(true);
            prevButton.setEnabled(true);
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            videoList.setVisibility(View.INVISIBLE);
            AppState.pageNumber = AppState.pageNumber + 1;
            AppState.searchUrl =
                    ApiUrls.searchUrlPrefixAlt + AppState.videoId + ApiUrls.videoTypeKeyParamAlt + AppState.searchApiKey +
                            ApiUrls.maxResultsParamAlt + sortOrder + ApiUrls.pageTokenParam + nextPageToken;

            new LoadVideosTask(VideoListFragment.this).execute();

            if (AppState.pageNumber < 10) {
                pageText.setText("Page : 0" + AppState.pageNumber);
                pageTextBottom.setText("Page : 0" + AppState.pageNumber);
            } else {
                pageText.setText("Page :" + AppState.pageNumber);
                pageTextBottom.setText("Page :" + AppState.pageNumber);
            }
        } else if (v == prevButtonBottom) {
            // Mirrors the top previous button, including the page 1 check.
            if (AppState.pageNumber != 1) {
                videos.clear();
                videoList.setVisibility(View.INVISIBLE);
                topLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                AppState.pageNumber = AppState.pageNumber - 1;
                AppState.searchUrl =
                        ApiUrls.searchUrlPrefixAlt + AppState.videoId + ApiUrls.videoTypeKeyParamAlt + AppState.searchApiKey +
                                ApiUrls.maxResultsParamAlt + sortOrder + ApiUrls.pageTokenParam + prevPageToken;

                new LoadVideosTask(VideoListFragment.this).execute();

                if (AppState.pageNumber < 10) {
                    pageText.setText("Page : 0" + AppState.pageNumber);
                    pageTextBottom.setText("Page : 0" + AppState.pageNumber);
                } else {
                    pageText.setText("Page :" + AppState.pageNumber);
                    pageTextBottom.setText("Page :" + AppState.pageNumber);
                }
            }
        }

    }

    @Override
    public void q() {
        // isResumed is cleared here as in d.
        super.q();
        isResumed = false;
    }
}
