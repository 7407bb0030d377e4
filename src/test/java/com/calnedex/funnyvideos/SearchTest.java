/*
 * Covers the search results screen. Typing a term and pressing search opens CategoryActivity,
 * whose items list mixes videos with k entries at every index that is a multiple of 5. The tests
 * check that layout, that a video row opens the player with its id, and that the search and back
 * buttons work. They also check that an offline load shows a retry button in place of the list
 * until a retry succeeds online.
 */
package com.calnedex.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.calnedex.funnyvideos.config.ApiKeys;
import com.calnedex.funnyvideos.config.AppState;
import com.calnedex.funnyvideos.model.VideoItem;
import com.google.android.gms.ads.k;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTest {

    /** Ads stand at 0, 5, 10, ... and every one of them was asked for in turn. */
    private static void assertAdSlots(CategoryActivity results) {
        for (int i = 0; i < results.items.size(); i++) {
            Object item = results.items.get(i);
            // An entry is a k exactly when its index is a multiple of 5: index 0 is a k, indexes 1
            // to 4 are videos, index 5 is a k, and so on.
            assertEquals(i % 5 == 0, item instanceof k);
            if (item instanceof k) {
                assertTrue(((k) item).getAdListener() instanceof NativeAdListener);
            }
        }
    }

    /**
     * Skips the search screen and builds CategoryActivity directly, so AppState.currentSearch must
     * be set before setup reads it.
     */
    private CategoryActivity results(String search) {
        splash();
        AppState.currentSearch = search;
        CategoryActivity results = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        settle();
        return results;
    }

    @Test
    public void aSearchListsTheMatchingVideosWithAdsAndOpensThePlayer() {
        MainActivity main = startMain();
        main.searchButton.performClick();
        SearchActivity search = next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("goat");
        search.findViewById(R.id.btn_search).performClick();
        CategoryActivity results = next(search, CategoryActivity.class);

        // Seven entries means k at indexes 0 and 5 plus five matching videos.
        assertEquals(7, results.items.size());
        assertAdSlots(results);
        for (Object item : results.items) {
            assertTrue(item instanceof k || ((VideoItem) item).getName().contains("Goat"));
        }
        View screen = results.getWindow().getDecorView();
        // Index 2 is a video, and rows match items one to one, so row 2 shows that video and opens
        // the player with its id.
        assertEquals(((VideoItem) results.items.get(2)).getName(), text(row(screen, R.id.rv_category, 2), R.id.tv_name));
        row(screen, R.id.rv_category, 2).performClick();
        assertEquals(YoutubePlayerActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        assertEquals(((VideoItem) results.items.get(2)).getId(), ApiKeys.playerVideoId);

        results.findViewById(R.id.iv_search_category).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        results.findViewById(R.id.img_back).performClick();
        assertTrue(results.isFinishing());
    }

    @Test
    public void aFullPageHasAnAdEveryFifthRow() {
        CategoryActivity results = results("funny");
        // 50 videos with a k before every 4 need 13 groups, with k at 0, 5, ... 60, so 50 + 13 =
        // 63 entries.
        assertEquals(50 + 13, results.items.size());
        assertAdSlots(results);
    }

    @Test
    public void offlineTheRetryButtonReplacesTheListUntilOnline() throws Exception {
        splash();
        goOffline();
        AppState.currentSearch = "goat";
        CategoryActivity results = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        settle();
        View retry = results.findViewById(R.id.btn_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, results.recyclerView.getVisibility());
        retry.performClick();
        settle();
        // A retry while still offline leaves the button shown.
        assertEquals(View.VISIBLE, retry.getVisibility());

        goOnline();
        retry.performClick();
        settle();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, results.recyclerView.getVisibility());
        // Once a retry succeeds, the list holds the same 7 entries as the online goat search.
        assertEquals(7, results.items.size());
    }
}
