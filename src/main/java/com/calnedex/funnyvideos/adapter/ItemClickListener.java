package com.calnedex.funnyvideos.adapter;

import android.view.View;

/**
 * Told which row was tapped; a listener implements the form its adapter calls.
 */
public interface ItemClickListener {
    default void onItemClick(int position) {
    }

    default void onItemClick(int position, View view) {
    }
}
