package org.renlebex.android;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The host's stand-in for Android's contacts provider (authority com.android.contacts), which
 * Robolectric does not have: raw contacts and their data rows in an in-memory database, only as far
 * as the contact-accounts channel and the hub's phone lookup (data/phones) use them. Each raw contact
 * is its own contact (no aggregation) unless a row is seeded with a contact_id; deleting a raw contact marks it deleted = 1, as the
 * real provider does for callers that are not sync adapters; a sync adapter's delete (caller_is_syncadapter=true) removes the
 * rows with their data. Deletes also take one row's uri (TABLE/ID). No contacts table and no updates.
 * Batches go through ContentProvider's own applyBatch, back references included.
 */
public class ContactsProvider extends ContentProvider {
    static SQLiteDatabase db;

    static void reset() {
        if (db != null) {
            db.close();
        }
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, account_type TEXT,"
                + " account_name TEXT, sourceid TEXT, sync1 TEXT, deleted INTEGER NOT NULL DEFAULT 0)");
        StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL,"
                + " is_super_primary INTEGER NOT NULL DEFAULT 0");
        for (int i = 1; i <= 15; i++) {
            // TEXT, as in the real provider: an integer written to data5 reads back as "-1"; blobs stay blobs.
            data.append(", data").append(i).append(" TEXT");
        }
        db.execSQL(data.append(")").toString());
        // Data URI queries see the columns of the raw contact each row belongs to, and its name.
        db.execSQL("CREATE VIEW view_data AS SELECT data.*, raw_contacts.contact_id, raw_contacts.account_type,"
                + " raw_contacts.account_name, raw_contacts.deleted, (SELECT name.data1 FROM data name WHERE name.raw_contact_id ="
                + " data.raw_contact_id AND name.mimetype = 'vnd.android.cursor.item/name') AS display_name"
                + " FROM data JOIN raw_contacts ON raw_contacts._id = data.raw_contact_id");
    }

    @Override
    public boolean onCreate() {
        reset();
        return true;
    }

    /** raw_contacts or data (data/phones in queries); anything else is unknown, as with the real provider. */
    private static String table(Uri uri) {
        String what = uri.getPathSegments().size() == 1 ? uri.getPathSegments().get(0) : "";
        if (what.equals("raw_contacts") || what.equals("data")) {
            return what;
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The projection goes to SQLite as it came.
        if (uri.getPath().equals("/data/phones")) {
            return db.query("view_data", projection, "mimetype = 'vnd.android.cursor.item/phone_v2'"
                    + (selection != null ? " AND (" + selection + ")" : ""), args, null, null, sortOrder);
        }
        return db.query(table(uri).equals("data") ? "view_data" : "raw_contacts", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        long id = db.insertOrThrow(table, null, values);
        if (table.equals("raw_contacts") && values.get("contact_id") == null) {
            db.execSQL("UPDATE raw_contacts SET contact_id = _id WHERE _id = " + id);
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("update " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if (uri.getPathSegments().size() == 2 && uri.getLastPathSegment().matches("\\d+")) {
            // one row: TABLE/ID
            return delete(uri.buildUpon().path(uri.getPathSegments().get(0)).build(), "_id = ?", new String[] {uri.getLastPathSegment()});
        }
        if (table(uri).equals("data")) {
            return db.delete("data", selection, args);
        }
        if (uri.getBooleanQueryParameter("caller_is_syncadapter", false)) {
            db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts" + (selection != null ? " WHERE " + selection : "") + ")", args);
            return db.delete("raw_contacts", selection, args);
        }
        ContentValues deleted = new ContentValues();
        deleted.put("deleted", 1);
        return db.update("raw_contacts", deleted, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
