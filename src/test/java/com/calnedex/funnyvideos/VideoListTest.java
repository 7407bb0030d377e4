/*
 * Tests the paged video feed on the main screen: 50 rows on page 1 with thumbnails, page labels,
 * next and previous buttons, and the player's favourite box. It also covers a retry after a failed
 * page load and an interstitial that delays the player. The private helpers all read the screen
 * currently shown by main, so startMain must set main before any of them runs.
 */
package com.calnedex.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.calnedex.funnyvideos.config.ApiKeys;
import com.calnedex.funnyvideos.config.ApiUrls;
import com.calnedex.funnyvideos.config.AppState;
import com.google.android.gms.ads.j;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class VideoListTest extends AppTest {
    private MainActivity main;

    private View list() {
        return shown(main);
    }

    private View row(int position) {
        return row(list(), R.id.rv_video, position);
    }

    private String title(int position) {
        return text(row(position), R.id.tv_name);
    }

    private String page() {
        return text(list(), R.id.tv_page);
    }

    private void click(int id) {
        list().findViewById(id).performClick();
        // settle lets the fetched page reach the list before the test reads it.
        settle();
    }

    @Test
    public void aRowOpensThePlayerWhoseBoxKeepsTheFavourite() throws Exception {
        main = startMain();
        ActivityController<?> list = controller;
        // Page 1 holds exactly 50 rows, positions 0 to 49.
        assertEquals("Page : 01", page());
        assertNotNull(row(49));
        assertNull(row(50));
        assertEquals("Cat falls off the sofa", title(0));
        ImageView thumbnail = (ImageView) row(0).findViewById(R.id.iv_thumbnail);
        // The thumbnail loads asynchronously, so the loop sleeps and idles the main looper up to
        // 250 times, about 5 seconds, until a drawable arrives.
        for (int i = 0; i < 250 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(thumbnail.getDrawable());

        row(1).performClick();
        YoutubePlayerActivity player = next(main, YoutubePlayerActivity.class);
        String id = ApiKeys.playerVideoId;
        assertEquals(id, text(player.getWindow().getDecorView(), R.id.player_view));
        assertEquals(title(1), text(player.getWindow().getDecorView(), R.id.tv_video_title));
        CheckBox favorite = (CheckBox) player.findViewById(R.id.cb_favorite);
        assertFalse(favorite.isChecked());
        // Ticking stores the video once and unticking deletes it again.
        favorite.performClick();
        assertEquals(1, stored(title(1)));
        favorite.performClick();
        assertEquals(0, stored(title(1)));
        // AppState.isLoading is still set while the player is up and is cleared only when the list
        // resumes.
        assertTrue(AppState.isLoading);

        list.pause().resume();
        assertFalse(AppState.isLoading);
    }

    @Test
    public void nextAndPreviousPageThroughTheResults() {
        main = startMain();
        String first = title(0);
        // Previous on page 1 stays on page 1 with the same first row.
        click(R.id.btn_previous);
        assertEquals("Page : 01", page());
        assertEquals(first, title(0));

        list().findViewById(R.id.btn_next).performClick();
        // The next-page fetch runs here, but settle is held back, so its result is not yet
        // delivered.
        executor.runAll();
        // A resume that refreshes the rows before the fetched page arrives finds the list cleared.
        AppState.isLoading = true;
        controller.pause().resume();
        assertNull(row(0));
        settle();
        assertEquals("Page : 02", page());
        assertEquals("Page : 02", text(list(), R.id.tv_page1));
        // Page 2 holds exactly two rows.
        assertNotNull(row(1));
        assertNull(row(2));
        String second = title(0);

        // btn_previous1 and btn_next1 page the same way as btn_previous and btn_next.
        click(R.id.btn_previous1);
        assertEquals("Page : 01", page());
        assertEquals(first, title(0));
        click(R.id.btn_next1);
        assertEquals("Page : 02", page());
        assertEquals(second, title(0));
    }

    @Test
    public void aFailedLoadShowsRetryWhichLoadsTheFirstPage() {
        main = startMain();
        String first = title(0);
        // Pointing searchUrlPrefixAlt at a path the local server does not serve makes the
        // next-page load fail.
        ApiUrls.searchUrlPrefixAlt = "http://127.0.0.1:" + server.port + "/missing?q=";
        click(R.id.btn_next);
        View retry = list().findViewById(R.id.btn_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // Retry loads page 1, not the page that failed, so the first title comes back.
        click(R.id.btn_retry);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(first, title(0));
    }

    @Test
    public void aLoadedInterstitialShowsFirstAndThePlayerOpensWhenItCloses() {
        main = startMain();
        j interstitial = MainApplication.getInstance().interstitialAd;
        // With the interstitial marked loaded, a row click shows it instead of starting the
        // player.
        interstitial.markLoaded();
        row(2).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(interstitial.isShowing());

        // Closing the interstitial starts the player for the clicked row, and afterwards the
        // application's interstitialAd gives false from a().
        interstitial.close();
        next(main, YoutubePlayerActivity.class);
        assertEquals(title(2), AppState.videoName);
        assertFalse(MainApplication.getInstance().interstitialAd.a());
    }
}
