/*
 * Handles the Yes choice in the remove-favorite confirmation: deletes the entry named favName and
 * reloads FavoriteFragment's list.
 */
package com.calnedex.funnyvideos.fragment;

import android.content.DialogInterface;

class YesClickListener implements DialogInterface.OnClickListener {
    final FavoriteFragment owner;
    final String favName;

    YesClickListener(FavoriteFragment owner, String favName) {
        this.owner = owner;
        this.favName = favName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.dbHelper.removeFavorite(favName);
        // Reloading rebuilds the list and the adapter, so rows after the removed entry move up one
        // position.
        owner.loadFavorites();
    }
}
