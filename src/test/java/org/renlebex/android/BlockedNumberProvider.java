/*
 * Answers blocked-number requests for the host from a table in a private in-memory SQLite database
 * made at creation. Inserts, queries and deletes go straight to that table whatever the URI.
 * update changes nothing, and call only reports whether the user may block numbers.
 */
package org.renlebex.android;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

/**
 * The host's stand-in for Android's blocked-number provider (authority com.android.blockednumber),
 * which Robolectric does not have: the blocked numbers in an in-memory database, and the user may
 * block numbers (can_current_user_block_numbers).
 */
public class BlockedNumberProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path makes the database in-memory, so each provider instance starts with an empty
        // list.
        db = SQLiteDatabase.create(null);
        // original_number is NOT NULL, so an insert without it throws from insertOrThrow.
        db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY, original_number TEXT NOT NULL, e164_number TEXT)");
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        // can_block is true only for this method name; any other method gets false.
        result.putBoolean("can_block", "can_current_user_block_numbers".equals(method));
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("blocked", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The returned URI is the given one with the new row id appended, for example ending in /1
        // after the first insert into the empty table.
        return ContentUris.withAppendedId(uri, db.insertOrThrow("blocked", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("blocked", selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
