/*
 * Handles the No choice in the remove-favorite confirmation by closing the dialog and letting
 * checkIfFavorite re-tick the box, since the entry is still in the database.
 */
package com.calnedex.funnyvideos.fragment;

import android.content.DialogInterface;
import android.widget.CheckBox;

class NoClickListener implements DialogInterface.OnClickListener {
    final FavoriteFragment owner;
    final CheckBox checkBox;
    final String favName;

    NoClickListener(FavoriteFragment owner, CheckBox checkBox, String favName) {
        this.owner = owner;
        this.checkBox = checkBox;
        this.favName = favName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The tick is restored from a fresh database lookup rather than set directly.
        dialogInterface.cancel();
        owner.checkIfFavorite(checkBox, favName);
    }
}
