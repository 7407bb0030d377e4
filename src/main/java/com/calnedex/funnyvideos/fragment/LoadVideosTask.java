/*
 * Runs one page load in three steps: onPreExecute shows a progress dialog, doInBackground fetches
 * and parses into a private page list while writing the tokens and currentVideo on the fragment,
 * and onPostExecute either shows retry or installs the list. The caller must set
 * AppState.searchUrl and clear fragment.videos before execute, because the URL is read only in the
 * background step. Success is judged by the response field, since the returned value is always
 * null.
 */
package com.calnedex.funnyvideos.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.calnedex.funnyvideos.adapter.VideoAdapter;
import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.model.VideoItem2;
import com.calnedex.funnyvideos.net.HttpFetcher;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one page of search results from AppState.searchUrl, appends its entries to the
 * fragment's list and rebuilds the adapter on the UI thread.
 */
class LoadVideosTask extends AsyncTask<String, Void, String> {
    String response;
    final VideoListFragment fragment;
    final ArrayList<Object> page = new ArrayList<>();

    LoadVideosTask(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected String doInBackground(String... params) {
        String stringUrl;
        try {
            // Only spaces are encoded, so "funny cats" in the URL becomes "funny%20cats".
            stringUrl = AppState.searchUrl.replaceAll(" ", "%20");

            // Any exception from the URL or the fetch lands in the outer catch, leaving response
            // null so that onPostExecute shows retry.
            response = HttpFetcher.fetch(new URL(stringUrl));
            Log.e("TAG", "response :" + response);

            if (response != null) {

                // Reads the page tokens and the video entries of the search result.
                try {
                    // Single quotes are stripped before parsing, so a title such as It's arrives
                    // as Its.
                    JSONObject obj = new JSONObject(response.replace("'",""));
                    // The last page has no nextPageToken, and nextPageToken keeps its old value.
                    if (obj.has("nextPageToken")) {
                        fragment.nextPageToken = obj.getString("nextPageToken");
                    }
                    if (obj.has("prevPageToken")) {
                        fragment.prevPageToken = obj.getString("prevPageToken");
                    }
                    // A missing field throws JSONException, which stops the loop, and entries
                    // parsed before it stay in page.
                    JSONArray array = obj.getJSONArray("items");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        JSONObject id = item.getJSONObject("id");
                        JSONObject snippet = item.getJSONObject("snippet");
                        JSONObject thumbnails = snippet.getJSONObject("thumbnails");
                        JSONObject medium = thumbnails.getJSONObject("medium");

                        // The watch link is built from videoId rather than read from the response.
                        String videoUrl = "https://www.youtube.com/watch?v=" + id.getString("videoId");
                        String videoId = id.getString("videoId");
                        String videoTitle = snippet.getString("title");
                        String videoDescription = snippet.getString("description");
                        String imageUrl = medium.getString("url");

                        // Once the loop ends, this holds the page's last entry.
                        fragment.currentVideo = new VideoItem2(imageUrl, videoTitle, videoId, videoUrl, videoDescription);

                        // Kept apart until onPostExecute, as the shown adapter reads fragment.videos.
                        page.add(fragment.currentVideo);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The last two arguments make the dialog indeterminate and not cancelable, so it stays
        // until onPostExecute dismisses it.
        fragment.loadingDialog = ProgressDialog.show(fragment.g(), "", "Loading...", true, false);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }

        // A response that is non-empty but failed to parse takes the else branch and shows
        // whatever page holds, possibly nothing.
        if (response == null || response.equals("")) {
            fragment.showRetry();
        } else {
            fragment.topLayout.setVisibility(View.VISIBLE);
            fragment.bottomLayout.setVisibility(View.VISIBLE);
            fragment.videoList.setVisibility(View.VISIBLE);
            fragment.scrollView.setVisibility(View.VISIBLE);

            // Appends to the list the fragment cleared before starting this task. Each load creates
            // a new adapter over the same list.
            fragment.videos.addAll(page);
            fragment.adapter = new VideoAdapter(fragment.g(), fragment.videos);
            fragment.videoList.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();

            // Returns the surrounding scroll view to the top so the new page starts at its first
            // row.
            fragment.scrollView.scrollTo(0,0);
            // The listener keeps this task so it can reach fragment.videos when a row is tapped.
            fragment.adapter.setListener(new VideoItemClickListener(this));
        }
    }
}
