package com.calnedex.funnyvideos;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.calnedex.funnyvideos.adapter.CategoryAdapter;
import com.calnedex.funnyvideos.config.ApiUrls;
import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.model.VideoItem;

import java.util.ArrayList;

/**
 * Fetches the results of AppState.currentSearch, mixes ad views in and lists them, or shows the
 * retry button when the fetch fails.
 */
class FetchVideosTask extends AsyncTask<Void, Void, ArrayList<VideoItem>> {
    final CategoryActivity activity;

    FetchVideosTask(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog = ProgressDialog.show(activity, "", "Loading...", true, false);
    }

    @Override
    protected ArrayList<VideoItem> doInBackground(Void... params) {
        return FetchMainTask.readVideos(ApiUrls.searchUrlPrefix + AppState.currentSearch + ApiUrls.videoTypeKeyParam
                + AppState.searchApiKey + ApiUrls.maxResultsParam + "date");
    }

    @Override
    protected void onPostExecute(ArrayList<VideoItem> videos) {
        activity.progressDialog.dismiss();
        if (videos == null) {
            activity.showEmptyState();
            return;
        }
        activity.items.clear();
        activity.items.addAll(videos);
        activity.insertAds();
        activity.adapter = new CategoryAdapter(activity, activity.items);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.postLayoutUpdate();
    }
}
