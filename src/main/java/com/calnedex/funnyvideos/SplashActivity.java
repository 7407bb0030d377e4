package com.calnedex.funnyvideos;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.calnedex.funnyvideos.adapter.AdAdapter;
import com.calnedex.funnyvideos.config.ApiUrls;
import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.model.AdModel;
import com.calnedex.funnyvideos.net.HttpFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Launcher screen: reads the remote config (mode, search key and the applications to list) and
 * opens MainActivity from its Start button. Without a config the list stays empty.
 */
public class SplashActivity extends android.support.v7.a.ag implements View.OnClickListener {

    RecyclerView adList;
    ArrayList<AdModel> ads = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adList = findViewById(R.id.rv_ads);
        adList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        findViewById(R.id.btn_start).setOnClickListener(this);
        new ConfigTask().execute();
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Fetches the config in the background and shows its applications.
     */
    class ConfigTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            try {
                return HttpFetcher.fetch(new URL(ApiUrls.apiApplicationsUrl));
            } catch (MalformedURLException e) {
                return "";
            }
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                JSONObject config = new JSONObject(response);
                AppState.lastMessage = config.getString("message");
                AppState.searchApiKey = config.getString("key");
                JSONArray applications = config.getJSONArray("applications");
                for (int i = 0; i < applications.length(); i++) {
                    JSONObject application = applications.getJSONObject(i);
                    AdModel ad = new AdModel();
                    ad.setName(application.getString("name"));
                    ad.setThumbImage(application.getString("thumb_image"));
                    ad.setAppLink(application.getString("app_link"));
                    ads.add(ad);
                }
            } catch (JSONException e) {
                Log.e("config", "no config: " + e.getMessage());
            }
            adList.setAdapter(new AdAdapter(SplashActivity.this, ads));
        }
    }
}
