/*
 * Reads and writes string and int values in one private SharedPreferences file named SharePrefs.
 * Each read reopens the file from the given context. Each write reopens it with a fresh editor,
 * stores one value and commits synchronously. The context, prefs and editor fields hold whatever
 * the latest call set.
 */
package com.calnedex.funnyvideos.config;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    Context context;
    public SharedPreferences prefs;
    SharedPreferences.Editor editor;
    public String readString(Context context, String key) {
        openPrefs(context);
        // Returns null when the key is absent.
        return prefs.getString(key, null);
    }
    public void writeInt(Context context, String key, int value) {
        openEditor(context);
        editor.putInt(key, value);
        commit();
    }
    public void writeString(Context context, String key, String value) {
        openEditor(context);
        editor.putString(key, value);
        commit();
    }
    public Integer readInt(Context context, String key) {
        openPrefs(context);
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return prefs.getInt(key, 0);
    }
    public void openEditor(Context context) {
        try {
            this.context = context;
            prefs = this.context.getSharedPreferences(
                    "SharePrefs", Context.MODE_PRIVATE);
            editor = prefs.edit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void openPrefs(Context context) {
        try {
            this.context = context;
            prefs = this.context.getSharedPreferences(
                    "SharePrefs", Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Needs openEditor to have run first; otherwise editor is null, the NullPointerException is
     * caught and printed, and nothing is saved.
     */
    public void commit() {
        try {
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
