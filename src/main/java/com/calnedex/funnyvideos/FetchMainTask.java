package com.calnedex.funnyvideos;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.model.VideoItem;
import com.calnedex.funnyvideos.net.HttpFetcher;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches the search results at AppState.searchUrl into AppState.videoList, then builds the
 * main screen's drawer with initView.
 */
class FetchMainTask extends AsyncTask<Void, Void, ArrayList<VideoItem>> {
    final MainActivity activity;

    FetchMainTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the videos of one search response, or null when the fetch or the parse fails.
     */
    static ArrayList<VideoItem> readVideos(String searchUrl) {
        ArrayList<VideoItem> videos = new ArrayList<>();
        try {
            String response = HttpFetcher.fetch(new URL(searchUrl.replaceAll(" ", "%20")));
            JSONArray items = new JSONObject(response).getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject snippet = items.getJSONObject(i).getJSONObject("snippet");
                String videoId = items.getJSONObject(i).getJSONObject("id").getString("videoId");
                String thumbUrl = snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                videos.add(new VideoItem(thumbUrl, snippet.getString("title"), videoId,
                        "https://www.youtube.com/watch?v=" + videoId, snippet.getString("description"),
                        snippet.getString("channelTitle")));
            }
        } catch (Exception e) {
            return null;
        }
        return videos;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog = ProgressDialog.show(activity, "", "Loading...", true, false);
    }

    @Override
    protected ArrayList<VideoItem> doInBackground(Void... params) {
        return readVideos(AppState.searchUrl);
    }

    @Override
    protected void onPostExecute(ArrayList<VideoItem> videos) {
        activity.progressDialog.dismiss();
        AppState.videoList.clear();
        if (videos != null) {
            AppState.videoList.addAll(videos);
        }
        activity.initView();
    }
}
