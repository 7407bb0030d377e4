package com.calnedex.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.calnedex.funnyvideos.config.ApiUrls;
import com.calnedex.funnyvideos.config.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * Runs the app against the local server, with its background tasks run by settle().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final PausedExecutorService executor = new PausedExecutorService();
    LocalServer server;
    /** Drives the activity that next() started last. */
    ActivityController<?> controller;

    @Before
    public void startServer() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        server = new LocalServer().pointApiUrls();
        AppState.lastMessage = "";
        AppState.searchKeyword = "";
        AppState.isLoading = false;
        AppState.videoId = "";
    }

    @After
    public void stopServer() {
        server.stop();
        executor.shutdownNow();
    }

    /** Runs the queued background tasks and the main thread's work until both are done. */
    void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (executor.runAll() > 0);
    }

    /** No network, and no server can be reached. */
    void goOffline() {
        setNetwork(null);
        ApiUrls.searchUrlPrefix = ApiUrls.searchUrlPrefixAlt = "http://127.0.0.1:1/search?q=";
        ApiUrls.apiApplicationsUrl = "http://127.0.0.1:1/config";
    }

    void goOnline() {
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        server.pointApiUrls();
    }

    private static void setNetwork(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    /** Starts the activity that the given one started last, which must be of the expected class. */
    <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> started = Robolectric.buildActivity(expected, intent).setup();
        controller = started;
        settle();
        return started.get();
    }

    /** The splash screen, once its config has loaded. */
    SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        return splash;
    }

    /** The main screen as the splash's Start button opens it. */
    MainActivity startMain() {
        SplashActivity splash = splash();
        splash.findViewById(R.id.btn_start).performClick();
        return next(splash, MainActivity.class);
    }
}
