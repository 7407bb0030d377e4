package com.calnedex.funnyvideos.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites table: one row per video, found by its name.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE = "favorites";
    private static final String[] COLUMNS = {"name", "link", "thumb_url", "id"};

    public DatabaseHelper(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (name TEXT, link TEXT, thumb_url TEXT, id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addFavorite(String name, String link, String thumbUrl, String id) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("link", link);
        values.put("thumb_url", thumbUrl);
        values.put("id", id);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * The rows stored under this name.
     */
    public Cursor getFavorite(String name) {
        return getReadableDatabase().query(TABLE, COLUMNS, "name = ?", new String[]{name}, null, null, null);
    }

    /**
     * Every favourite, with the columns name, link, thumb_url and id in that order.
     */
    public Cursor getAllFavorites() {
        return getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, null);
    }

    public void removeFavorite(String name) {
        getWritableDatabase().delete(TABLE, "name = ?", new String[]{name});
    }
}
