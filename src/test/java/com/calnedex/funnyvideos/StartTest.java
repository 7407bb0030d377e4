package com.calnedex.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calnedex.funnyvideos.config.ApiUrls;
import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.fragment.WebFragment;
import com.onesignal.bb;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void splashListsTheConfigsApplicationsAndStartOpensTheFeed() {
        SplashActivity splash = splash();
        assertEquals("true", AppState.lastMessage);
        assertEquals("local-search-key", AppState.searchKeyword);
        RecyclerView ads = (RecyclerView) splash.findViewById(R.id.rv_ads);
        String[] names = {"Joke Book", "Meme Maker", "Laugh Radio"};
        for (int i = 0; i < names.length; i++) {
            View row = ads.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        }
        assertEquals(null, ads.findViewHolderForAdapterPosition(3));

        ads.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_ad_image).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.mememaker", store.getDataString());

        splash.findViewById(R.id.btn_start).performClick();
        MainActivity main = next(splash, MainActivity.class);
        assertEquals("Funny Video", main.titleView.getText().toString());
    }

    @Test
    public void withoutTheConfigTheListStaysEmptyAndStartShowsTheWebPage() {
        ApiUrls.apiApplicationsUrl = "http://127.0.0.1:1/config";
        SplashActivity splash = splash();
        RecyclerView ads = (RecyclerView) splash.findViewById(R.id.rv_ads);
        assertEquals(null, ads.findViewHolderForAdapterPosition(0));

        splash.findViewById(R.id.btn_start).performClick();
        MainActivity main = next(splash, MainActivity.class);
        WebFragment web = (WebFragment) main.getFragmentManager().findFragmentById(R.id.containerView);
        assertNotNull(web);
        WebView page = (WebView) web.getView().findViewById(R.id.webView1);
        assertEquals("http://www.dailyhaha.com/videos/", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, main.searchButton.getVisibility());
    }

    @Test
    public void anOpenedNotificationStartsTheLauncherInANewTask() throws Exception {
        bb.deliverOpened(new JSONObject());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
