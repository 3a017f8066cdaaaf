package org.renlebex.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.List;

/**
 * The host's stand-in for Android's telephony provider (authorities sms, mms, mms-sms), which
 * Robolectric does not have: SMS rows and threads in an in-memory database, no MMS rows. A thread
 * is deleted at mms-sms/conversations/ID with its messages.
 */
public class TelephonyProvider extends ContentProvider {
    static SQLiteDatabase db;

    static void reset() {
        if (db != null) {
            db.close();
        }
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, body TEXT, date INTEGER,"
                + " date_sent INTEGER, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, type INTEGER, status INTEGER DEFAULT -1,"
                + " subject TEXT, person INTEGER, protocol INTEGER, reply_path_present INTEGER, service_center TEXT,"
                + " sub_id INTEGER, error_code INTEGER, locked INTEGER)");
        db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY, recipient_ids TEXT, date INTEGER, message_count INTEGER,"
                + " read INTEGER DEFAULT 1, snippet TEXT, has_attachment INTEGER DEFAULT 0, error INTEGER DEFAULT 0, archived INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY, address TEXT)");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static int folderType(Uri uri) {
        List<String> path = uri.getPathSegments();
        String folder = path.isEmpty() ? "" : path.get(0);
        switch (folder) {
            case "inbox": return 1;
            case "sent": return 2;
            case "draft": return 3;
            case "outbox": return 4;
            default: return 0;
        }
    }

    private static long threadFor(String address) {
        long addressId;
        try (Cursor c = db.rawQuery("SELECT _id FROM canonical_addresses WHERE address = ?", new String[] {address})) {
            addressId = c.moveToFirst() ? c.getLong(0) : -1;
        }
        if (addressId < 0) {
            ContentValues values = new ContentValues();
            values.put("address", address);
            addressId = db.insert("canonical_addresses", null, values);
        }
        try (Cursor c = db.rawQuery("SELECT _id FROM threads WHERE recipient_ids = ?", new String[] {String.valueOf(addressId)})) {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put("recipient_ids", String.valueOf(addressId));
        values.put("message_count", 0);
        return db.insert("threads", null, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String authority = uri.getAuthority();
        if ("mms".equals(authority)) {
            return new MatrixCursor(projection != null ? projection : new String[] {"_id"});
        }
        if ("mms-sms".equals(authority)) {
            String what = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
            if ("threadID".equals(what)) {
                MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
                cursor.addRow(new Object[] {threadFor(uri.getQueryParameter("recipient"))});
                return cursor;
            }
            if ("canonical-addresses".equals(what)) {
                return db.query("canonical_addresses", projection, selection, args, null, null, sortOrder);
            }
            db.execSQL("UPDATE threads SET message_count = (SELECT COUNT(*) FROM sms WHERE thread_id = threads._id),"
                    + " date = (SELECT MAX(date) FROM sms WHERE thread_id = threads._id),"
                    + " snippet = (SELECT body FROM sms WHERE thread_id = threads._id ORDER BY date DESC LIMIT 1),"
                    + " read = (SELECT COUNT(*) = 0 FROM sms WHERE thread_id = threads._id AND read = 0)");
            return db.query("threads", projection, selection, args, null, null, sortOrder);
        }
        int type = folderType(uri);
        String where = selection;
        if (type != 0) {
            where = "type = " + type + (selection != null ? " AND (" + selection + ")" : "");
        } else if (!uri.getPathSegments().isEmpty()) {
            where = "_id = " + Long.parseLong(uri.getLastPathSegment()) + (selection != null ? " AND (" + selection + ")" : "");
        }
        return db.query("sms", projection, where, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!"sms".equals(uri.getAuthority())) {
            return null;
        }
        ContentValues row = new ContentValues(values);
        int type = folderType(uri);
        if (type != 0) {
            row.put("type", type);
        }
        if (!row.containsKey("thread_id") && row.getAsString("address") != null) {
            row.put("thread_id", threadFor(row.getAsString("address")));
        }
        if (!row.containsKey("date")) {
            row.put("date", System.currentTimeMillis());
        }
        long id = db.insert("sms", null, row);
        return Uri.parse("content://sms/" + id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        if (!"sms".equals(uri.getAuthority())) {
            return 0;
        }
        String where = uri.getPathSegments().size() == 1 && folderType(uri) == 0
                ? "_id = " + Long.parseLong(uri.getLastPathSegment()) : selection;
        return db.update("sms", values, where, where == selection ? args : null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<String> path = uri.getPathSegments();
        if ("mms-sms".equals(uri.getAuthority()) && path.size() == 2 && path.get(0).equals("conversations")) {
            // A thread goes with its messages (no MMS rows here).
            String[] thread = {String.valueOf(Long.parseLong(path.get(1)))};
            db.delete("threads", "_id = ?", thread);
            return db.delete("sms", "thread_id = ?", thread);
        }
        if (!"sms".equals(uri.getAuthority())) {
            return 0;
        }
        String where = uri.getPathSegments().size() == 1 && folderType(uri) == 0
                ? "_id = " + Long.parseLong(uri.getLastPathSegment()) : selection;
        return db.delete("sms", where, where == selection ? args : null);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
