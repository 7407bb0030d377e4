package com.calnedex.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.database.DatabaseHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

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

import java.io.IOException;
import java.time.Duration;

/**
 * Runs the app against the local server, with its background tasks run by settle().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final PausedExecutorService executor = new PausedExecutorService();
    LocalServer server;
    private int port;
    /** Drives the activity that next() started last. */
    ActivityController<?> controller;

    @Before
    public void startServer() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        server = new LocalServer(0).pointApiUrls();
        AppState.lastMessage = "";
        AppState.searchApiKey = "";
        AppState.isLoading = false;
        AppState.videoId = "";
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        executor.shutdownNow();
        // Each test's application sets the loader up again, with its own cache folder.
        ImageLoader.getInstance().destroy();
    }

    /** Runs the queued background tasks and the main thread's work until both are done. */
    void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (executor.runAll() > 0);
    }

    /** No network, and the server can't be reached. */
    void goOffline() {
        setNetwork(null);
        port = server.port;
        server.stop();
        server = null;
    }

    void goOnline() throws IOException {
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        server = new LocalServer(port);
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

    /** The row at this position of the list with this id, or null past its end. */
    static View row(View root, int listId, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** How many favourites are stored under this name. */
    static int stored(String name) {
        try (Cursor favorite = new DatabaseHelper(RuntimeEnvironment.getApplication()).getFavorite(name)) {
            return favorite.getCount();
        }
    }

    /** The view of the fragment that the main screen shows. */
    static View shown(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.containerView).getView();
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
