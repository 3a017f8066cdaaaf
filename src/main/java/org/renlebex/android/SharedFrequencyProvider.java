/*
 * Exposes, read only, one stored value and its timestamp from the private shared_frequency
 * preferences to other apps through a content cursor. query returns columns at and json, with a
 * single row only when both values are set and an empty cursor otherwise. Insert, update and
 * delete change nothing, and every method throws on a null uri.
 */
package org.renlebex.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;

import unnamed.EmptyList;

public final class SharedFrequencyProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // getClass throws NullPointerException for a null uri.
        uri.getClass();
        MatrixCursor cursor = new MatrixCursor(new String[] { "at", "json"});
        List entries = EmptyList.INSTANCE;
        Context context = getContext();
        SharedPreferences prefs;
        // getContext is null before the provider is attached; the missing preferences then read as
        // at 0 and an empty json, which yields no row.
        if (context != null) {
            prefs = context.getSharedPreferences("shared_frequency", Context.MODE_PRIVATE);
        }
        else {
            prefs = (SharedPreferences)null;
        }
        SharedPreferences preferences = prefs;
        long at = preferences != null ? preferences.getLong("at", 0) : 0;
        String json = "";
        if (preferences != null) {
            String str = preferences.getString("json", (String)null);
            json = str;
            if (str == null) {
                json = "";
            }
        }
        // A timestamp of 0 or less, or an empty string, both mean nothing is stored, so the cursor
        // is returned with no rows.
        if (at > 0 && json.length() > 0) {
            cursor.addRow((new Object[] { at, json}));
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        uri.getClass();
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        uri.getClass();
        // Inserts are ignored and no uri is returned.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        uri.getClass();
        // Nothing is deleted; the count is always 0.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        uri.getClass();
        return 0;
    }
}
