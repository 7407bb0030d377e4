/*
 * Drives the favourites screen through the real path: the helper opens the main screen, opens the
 * player from each of the first rows and ticks its favourite box there, then switches to the
 * favourites menu entry. Along the way it records each row's title and the player's video id in
 * the shared names and ids arrays. The tests read those arrays, so favourites must run before any
 * of them. They check the stored rows and their order, the empty-state message, and the confirm
 * dialog that guards removal.
 */
package com.calnedex.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.calnedex.funnyvideos.config.ApiKeys;
import com.calnedex.funnyvideos.database.DatabaseHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class FavoritesTest extends AppTest {
    private MainActivity main;
    /**
     * Both arrays are sized 2 because no test asks for more, so favourites(3) would throw
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] names = new String[2];
    private final String[] ids = new String[2];

    /** Stores the videos of the list's first two rows from the player, then opens the favourites. */
    private View favourites(int count) {
        main = startMain();
        for (int i = 0; i < count; i++) {
            names[i] = text(row(shown(main), R.id.rv_video, i), R.id.tv_name);
            row(shown(main), R.id.rv_video, i).performClick();
            YoutubePlayerActivity player = next(main, YoutubePlayerActivity.class);
            // The id is read straight after this row's player starts, because the static is
            // replaced by the next row's click.
            ids[i] = ApiKeys.playerVideoId;
            player.findViewById(R.id.cb_favorite).performClick();
        }
        // The menu is clicked on the main activity after both boxes are ticked, so the favourites
        // list is built from both stored rows.
        shadowOf(main).clickMenuItem(R.id.submenu1);
        settle();
        return shown(main);
    }

    @Test
    public void theStoredFavouritesListAndOpenThePlayer() {
        View list = favourites(2);
        assertEquals(View.GONE, list.findViewById(R.id.tv_msg).getVisibility());
        assertEquals(names[0], text(row(list, R.id.rv_fav, 0), R.id.tv_name));
        assertEquals(names[1], text(row(list, R.id.rv_fav, 1), R.id.tv_name));
        // Exactly two rows, in the order they were ticked: a third lookup gives null.
        assertNull(row(list, R.id.rv_fav, 2));
        assertTrue(((CheckBox) row(list, R.id.rv_fav, 1).findViewById(R.id.cb_fav_row)).isChecked());

        row(list, R.id.rv_fav, 1).performClick();
        YoutubePlayerActivity player = next(main, YoutubePlayerActivity.class);
        assertEquals(ids[1], text(player.getWindow().getDecorView(), R.id.player_view));
        assertEquals(names[1], text(player.getWindow().getDecorView(), R.id.tv_video_title));
    }

    @Test
    public void withoutFavouritesTheMessageShowsUntilOneIsStored() {
        View list = favourites(0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_msg).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rv_fav).getVisibility());

        // The row is written to the database behind the shown list's back, and only the pause and
        // resume below make the list show it and hide the message.
        new DatabaseHelper(main).addFavorite("Cat falls off the sofa", "link", "thumb", "id");
        controller.pause().resume();
        assertEquals(View.GONE, list.findViewById(R.id.tv_msg).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.rv_fav).getVisibility());
        assertEquals("Cat falls off the sofa", text(row(list, R.id.rv_fav, 0), R.id.tv_name));
    }

    @Test
    public void untickingAsksFirstNoKeepsTheFavouriteYesRemovesIt() {
        View list = favourites(2);
        CheckBox box = (CheckBox) row(list, R.id.rv_fav, 0).findViewById(R.id.cb_fav_row);
        box.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Remove from Favorite List ?", shadowOf(dialog).getMessage().toString());
        // Answering No must put the tick back and leave the row stored.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(box.isChecked());
        assertEquals(1, stored(names[0]));

        // The box unticks before the dialog is answered, and Yes then deletes the row, so the
        // second favourite moves up to row 0.
        box.performClick();
        assertFalse(box.isChecked());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, stored(names[0]));
        assertEquals(names[1], text(row(list, R.id.rv_fav, 0), R.id.tv_name));
        assertNull(row(list, R.id.rv_fav, 1));
    }
}
