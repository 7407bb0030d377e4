/*
 * Exercises the splash screen and the start of the app. With the config served, the splash stores
 * values from it and lists three other apps, each of which opens its store page. Without the
 * config, the list stays empty and Start shows a web page instead of the video feed. The last test
 * checks that opening a notification launches SplashActivity in a new task.
 */
package com.calnedex.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.fragment.WebFragment;
import com.onesignal.bb;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void splashListsTheConfigsApplicationsAndStartOpensTheFeed() throws Exception {
        SplashActivity splash = splash();
        assertEquals("true", AppState.lastMessage);
        assertEquals("local-search-key", AppState.searchApiKey);
        View screen = splash.getWindow().getDecorView();
        String[] names = {"Joke Book", "Meme Maker", "Laugh Radio"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(screen, R.id.rv_ads, i), R.id.tv_app_name));
        }
        // Exactly three apps are listed: row 3 is absent.
        assertNull(row(screen, R.id.rv_ads, 3));
        View name = row(screen, R.id.rv_ads, 0).findViewById(R.id.tv_app_name);
        // The name becomes visible only after asynchronous work. The loop sleeps and advances the
        // main looper up to 250 times, about 5 seconds of real time, and the assertion fails if
        // the name never appears.
        for (int i = 0; i < 250 && name.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(splash.getResources().getDimensionPixelSize(R.dimen.ad_icon_size),
                row(screen, R.id.rv_ads, 0).findViewById(R.id.iv_ad_image).getLayoutParams().height);

        // Tapping the second app's icon opens its store page with ACTION_VIEW.
        row(screen, R.id.rv_ads, 1).findViewById(R.id.iv_ad_image).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.mememaker", store.getDataString());

        splash.findViewById(R.id.btn_start).performClick();
        MainActivity main = next(splash, MainActivity.class);
        assertEquals("Funny Video", main.titleView.getText().toString());
    }

    @Test
    public void withoutTheConfigTheListStaysEmptyAndStartShowsTheWebPage() {
        // With the server stopped, the config fetch fails, which is what leaves the app list
        // empty.
        server.stop();
        server = null;
        SplashActivity splash = splash();
        assertNull(row(splash.getWindow().getDecorView(), R.id.rv_ads, 0));

        splash.findViewById(R.id.btn_start).performClick();
        MainActivity main = next(splash, MainActivity.class);
        WebFragment web = (WebFragment) main.getFragmentManager().findFragmentById(R.id.containerView);
        assertNotNull(web);
        WebView page = (WebView) web.getView().findViewById(R.id.webView1);
        assertEquals("http://www.dailyhaha.com/videos/", shadowOf(page).getLastLoadedUrl());
        // On this path the search button is hidden as well.
        assertEquals(View.INVISIBLE, main.searchButton.getVisibility());
        // The favourites entry leaves the same WebFragment in place instead of switching screens.
        shadowOf(main).clickMenuItem(R.id.submenu1);
        settle();
        assertSame(web, main.getFragmentManager().findFragmentById(R.id.containerView));
    }

    @Test
    public void anOpenedNotificationStartsTheLauncherInANewTask() throws Exception {
        // An empty JSON payload is enough to trigger the launch.
        bb.deliverOpened(new JSONObject());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context
        // rather than from an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
