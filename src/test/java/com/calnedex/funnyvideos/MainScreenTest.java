/*
 * Checks the main screen after start. The drawer is filled with 50 channels and the feed with 50
 * rows, and the toolbar's navigation button toggles the drawer. Picking a channel closes the
 * drawer and reloads the feed; here the fourth channel gives 3 rows. Offline and empty results
 * both end in the same toast and a visible retry button. The overflow menu's entries rate, share,
 * mail and open the favourites.
 */
package com.calnedex.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.fragment.FavoriteFragment;
import com.calnedex.funnyvideos.fragment.VideoListFragment;
import com.calnedex.funnyvideos.model.CategoryItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {

    private static String drawerRow(ListView drawer, int position) {
        // Every drawer item is cast to CategoryItem, so any other item type makes this throw
        // ClassCastException.
        return ((CategoryItem) drawer.getAdapter().getItem(position)).getTitle();
    }

    /**
     * Counts rows by probing positions until row gives null, so it relies on row returning null
     * past the end rather than throwing.
     */
    private static int rows(MainActivity main) {
        int count = 0;
        while (row(shown(main), R.id.rv_video, count) != null) {
            count++;
        }
        return count;
    }

    @Test
    public void theDrawerListsTheChannelsAndEachRowOpensItsVideos() {
        MainActivity main = startMain();
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        assertEquals(50, drawer.getAdapter().getCount());
        assertEquals("Daily Laughs", drawerRow(drawer, 0));
        assertEquals("Pet Bloopers", drawerRow(drawer, 3));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.containerView) instanceof VideoListFragment);
        assertEquals("Funny Video", main.titleView.getText().toString());
        assertEquals(50, rows(main));

        View drawerPane = main.findViewById(R.id.left_drawer);
        // The navigation button has no id, so it is found as the toolbar's ImageButton child. If
        // there are several, the last one wins; if there are none, the click below throws
        // NullPointerException.
        ImageButton navigation = null;
        android.widget.Toolbar toolbar = (android.widget.Toolbar) main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                navigation = (ImageButton) toolbar.getChildAt(i);
            }
        }
        // The first click opens the closed drawer and the second closes it, seen as the drawer
        // pane's visibility.
        navigation.performClick();
        assertEquals(View.VISIBLE, drawerPane.getVisibility());
        navigation.performClick();
        assertEquals(View.GONE, drawerPane.getVisibility());

        // The drawer is opened first so the item click can be seen to close it; position 3 is the
        // fourth channel, whose feed has 3 rows.
        navigation.performClick();
        drawer.performItemClick(null, 3, 3);
        settle();
        assertEquals(View.GONE, drawerPane.getVisibility());
        assertEquals(3, rows(main));
    }

    @Test
    public void offlineShowsRetryWhichFetchesOnceOnline() throws Exception {
        SplashActivity splash = splash();
        // Going offline before Start makes the first fetch fail: a toast, a visible retry button
        // and no drawer adapter at all.
        goOffline();
        splash.findViewById(R.id.btn_start).performClick();
        MainActivity main = next(splash, MainActivity.class);
        assertEquals("Internet not Connected", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.retryButton.getVisibility());
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        assertNull(drawer.getAdapter());

        // A retry while still offline changes nothing, and the adapter stays null.
        main.retryButton.performClick();
        settle();
        assertNull(drawer.getAdapter());

        goOnline();
        main.retryButton.performClick();
        settle();
        assertEquals(50, drawer.getAdapter().getCount());
        // After a successful retry the button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.retryButton.getVisibility());
    }

    @Test
    public void anEmptyResultIsReportedAsNoConnection() {
        // A video id that matches nothing gives an empty result, which the screen reports exactly
        // like a lost connection.
        AppState.videoId = "no-such-video";
        MainActivity main = startMain();
        assertEquals("Internet not Connected", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.retryButton.getVisibility());
    }

    @Test
    public void theMenuRatesSharesMailsAndOpensFavourites() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.submenu2);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(AppState.storeUrl, rate.getDataString());

        shadowOf(main).clickMenuItem(R.id.submenu3);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(AppState.appName));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.calnedex.funnyvideos"));

        shadowOf(main).clickMenuItem(R.id.submenu4);
        // With no app that accepts mailto, the mail entry starts nothing; the activity and filter
        // registered next give it one.
        assertNull(shadowOf(main).getNextStartedActivity());
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mailApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
        shadowOf(main).clickMenuItem(R.id.submenu4);
        // The mail intent carries a bare mailto: URI with no address.
        assertEquals("mailto:", shadowOf(main).getNextStartedActivity().getDataString());

        // The favourites entry swaps the container to FavoriteFragment and changes the title.
        shadowOf(main).clickMenuItem(R.id.submenu1);
        settle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.containerView) instanceof FavoriteFragment);
        assertEquals("My Favorite", main.titleView.getText().toString());
    }
}
