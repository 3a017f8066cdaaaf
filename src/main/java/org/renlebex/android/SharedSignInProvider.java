/*
 * Serves a user id and user key from the private shared_sign_in preferences to other apps as a
 * one-row cursor. query reads both values, falling back to 0 and an empty string when the context
 * or entries are missing. It adds the row only when the id is positive and the key is non-empty,
 * and returns an empty cursor with columns userId and userKey otherwise. getType, insert, update
 * and delete do nothing beyond rejecting a null uri.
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

public final class SharedSignInProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // getClass throws NullPointerException for a null uri.
        uri.getClass();
        MatrixCursor cursor = new MatrixCursor(new String[] { "userId", "userKey"});
        List entries = EmptyList.INSTANCE;
        Context context = getContext();
        SharedPreferences prefs;
        // Without a context the preferences are null, which leads to the defaults and an empty
        // cursor.
        if (context != null) {
            prefs = context.getSharedPreferences("shared_sign_in", Context.MODE_PRIVATE);
        }
        else {
            prefs = (SharedPreferences)null;
        }
        SharedPreferences preferences = prefs;
        long userId = preferences != null ? preferences.getLong("userId", 0) : 0;
        String userKey = "";
        if (preferences != null) {
            String str = preferences.getString("userKey", (String)null);
            userKey = str;
            if (str == null) {
                userKey = "";
            }
        }
        // A missing entry reads as 0 or an empty string, so both must be present for the row; a
        // negative id is also left out.
        if (userId > 0 && userKey.length() > 0) {
            cursor.addRow((new Object[] { userId, userKey}));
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
        // Writes are not supported; the call always returns null.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        uri.getClass();
        // Nothing is removed; 0 rows affected.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        uri.getClass();
        // Nothing is changed; 0 rows affected.
        return 0;
    }
}
