/*
 * Keeps SMS, MMS and thread rows in one static in-memory SQLite database and answers
 * content-resolver calls against it. `reset()` must run before any other call, because `db` stays
 * null until then, and each reset drops all earlier rows. Each operation branches on the uri's
 * authority. For mms, `mmsTable` picks the table and the message or row id, and `where` narrows
 * the caller's selection to that id. Plain sms uris name a folder (a `type` filter) or a row id.
 * Thread rows are found or made by `threadFor` and refreshed from their messages on every mms-sms
 * thread query.
 */
package org.renlebex.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * The host's stand-in for Android's telephony provider (authorities sms, mms, mms-sms), which
 * Robolectric does not have: SMS and MMS rows (with their addresses and parts, a part's data in a
 * file of its own) and threads in an in-memory database. A thread is deleted at
 * mms-sms/conversations/ID with its messages.
 */
public class TelephonyProvider extends ContentProvider {
    /**
     * Shared by every provider instance and by the static helpers; replaced wholesale by reset.
     */
    static SQLiteDatabase db;

    /**
     * Closes the previous database first, so no earlier handle stays open. `create(null)` gives a
     * memory-backed database, so nothing survives a reset.
     */
    static void reset() {
        if (db != null) {
            db.close();
        }
        db = SQLiteDatabase.create(null);
        // `status` defaults to -1, and `read` and `seen` to 0, so rows inserted without them count
        // as unread.
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, body TEXT, date INTEGER,"
                + " date_sent INTEGER, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, type INTEGER, status INTEGER DEFAULT -1,"
                + " subject TEXT, person INTEGER, protocol INTEGER, reply_path_present INTEGER, service_center TEXT,"
                + " sub_id INTEGER, error_code INTEGER, locked INTEGER)");
        // `message_count`, `date`, `snippet`, `read` and `has_attachment` are recomputed by the
        // mms-sms query, so stored values only hold until then.
        db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY, recipient_ids TEXT, date INTEGER, message_count INTEGER,"
                + " read INTEGER DEFAULT 1, snippet TEXT, has_attachment INTEGER DEFAULT 0, error INTEGER DEFAULT 0, archived INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY, address TEXT)");
        db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY, thread_id INTEGER, date INTEGER, date_sent INTEGER, msg_box INTEGER,"
                + " read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, m_type INTEGER, ct_l TEXT, tr_id TEXT, st INTEGER, sub_id INTEGER,"
                + " v INTEGER, ct TEXT, m_cls TEXT, m_id TEXT, sub TEXT, sub_cs INTEGER, pri INTEGER, d_rpt INTEGER, rr INTEGER, m_size INTEGER)");
        db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY, msg_id INTEGER, address TEXT, type INTEGER, charset INTEGER)");
        // A part keeps its content either inline in `text` or in the file named by `_data` (see
        // insert).
        db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY, mid INTEGER, ct TEXT, cid TEXT, cl TEXT, name TEXT, chset INTEGER,"
                + " text TEXT, _data TEXT)");
    }

    @Override
    public boolean onCreate() {
        // Creates no tables; the database comes from reset, not from provider creation.
        return true;
    }

    /**
     * Maps the first path segment to the SMS `type` column. For example, sms/inbox gives 1 and
     * sms/sent gives 2, while sms/42 or an empty path gives 0, meaning no folder.
     */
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
        return threadFor(java.util.Collections.singletonList(address));
    }

    /** The thread of these recipients (a group thread for several): recipient_ids holds their address ids, in order. */
    private static long threadFor(List<String> addresses) {
        // The TreeSet sorts ids and drops repeats, so the same recipients in any order or repeated
        // map to one thread. For example, "b" (id 2) then "a" (id 1) give "1 2".
        java.util.TreeSet<Long> ids = new java.util.TreeSet<>();
        for (String address : addresses) {
            // An address seen before reuses its id; a new one is inserted and its row id is used.
            try (Cursor c = db.rawQuery("SELECT _id FROM canonical_addresses WHERE address = ?", new String[] {address})) {
                if (c.moveToFirst()) {
                    ids.add(c.getLong(0));
                    continue;
                }
            }
            ContentValues values = new ContentValues();
            values.put("address", address);
            ids.add(db.insert("canonical_addresses", null, values));
        }
        String recipients = android.text.TextUtils.join(" ", ids);
        // A thread matches only on the exact id string; otherwise a new thread starts with a count
        // of 0.
        try (Cursor c = db.rawQuery("SELECT _id FROM threads WHERE recipient_ids = ?", new String[] {recipients})) {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put("recipient_ids", recipients);
        values.put("message_count", 0);
        return db.insert("threads", null, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String authority = uri.getAuthority();
        if ("mms".equals(authority)) {
            String[] table = mmsTable(uri);
            return db.query(table[0], projection, where(table, selection), args, null, null, sortOrder);
        }
        if ("mms-sms".equals(authority)) {
            // Taken from the first segment only; an empty path gives "".
            String what = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
            if ("threadID".equals(what)) {
                MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
                // Uses every `recipient` query parameter and creates the thread if none matches,
                // so this lookup can write rows.
                cursor.addRow(new Object[] {threadFor(uri.getQueryParameters("recipient"))});
                return cursor;
            }
            if ("canonical-addresses".equals(what)) {
                return db.query("canonical_addresses", projection, selection, args, null, null, sortOrder);
            }
            // A thread's SMS and MMS (MMS dates are in seconds; an MMS's snippet is its subject).
            db.execSQL("UPDATE threads SET message_count = (SELECT COUNT(*) FROM sms WHERE thread_id = threads._id)"
                    + " + (SELECT COUNT(*) FROM pdu WHERE thread_id = threads._id),"
                    + " date = (SELECT MAX(date) FROM (SELECT date FROM sms WHERE thread_id = threads._id"
                    + " UNION ALL SELECT date * 1000 FROM pdu WHERE thread_id = threads._id)),"
                    + " snippet = (SELECT body FROM (SELECT body, date FROM sms WHERE thread_id = threads._id"
                    + " UNION ALL SELECT sub, date * 1000 FROM pdu WHERE thread_id = threads._id) ORDER BY date DESC LIMIT 1),"
                    + " read = (SELECT COUNT(*) = 0 FROM sms WHERE thread_id = threads._id AND read = 0)"
                    + " AND (SELECT COUNT(*) = 0 FROM pdu WHERE thread_id = threads._id AND read = 0),"
                    + " has_attachment = EXISTS (SELECT 1 FROM part JOIN pdu ON part.mid = pdu._id WHERE pdu.thread_id = threads._id"
                    + " AND part.ct NOT IN ('text/plain', 'application/smil'))");
            // Any other mms-sms path lands here. The refresh above rewrites every thread: `read`
            // is 1 only when no SMS or MMS of the thread is unread, and `has_attachment` is set by
            // any part other than text/plain or application/smil.
            return db.query("threads", projection, selection, args, null, null, sortOrder);
        }
        int type = folderType(uri);
        String where = selection;
        // For example, sms/inbox with selection "read = 0" gives "type = 1 AND (read = 0)".
        if (type != 0) {
            where = "type = " + type + (selection != null ? " AND (" + selection + ")" : "");
        } else if (!uri.getPathSegments().isEmpty()) {
            where = "_id = " + Long.parseLong(uri.getLastPathSegment()) + (selection != null ? " AND (" + selection + ")" : "");
        }
        return db.query("sms", projection, where, args, null, null, sortOrder);
    }

    /**
     * The MMS table of a uri and the row it names: mms and mms/ID (pdu), mms/ID/addr (addr of message ID),
     * mms/ID/part (part of message ID), mms/part and mms/part/ID (part).
     */
    private static String[] mmsTable(Uri uri) {
        // Returns {table, foreign-key column or null, id or null}.
        List<String> path = uri.getPathSegments();
        if (path.isEmpty()) {
            return new String[] {"pdu", null, null};
        }
        // For example, mms/part/3 gives {"part", null, "3"}.
        if (path.get(0).equals("part")) {
            return new String[] {"part", null, path.size() > 1 ? path.get(1) : null};
        }
        if (path.size() > 1) {
            // For example, mms/12/addr gives {"addr", "msg_id", "12"} and mms/12/part gives
            // {"part", "mid", "12"}. Any other second segment is used as the table name with
            // `mid`.
            return new String[] {path.get(1), path.get(1).equals("addr") ? "msg_id" : "mid", path.get(0)};
        }
        // For example, mms/12 gives {"pdu", null, "12"}.
        return new String[] {"pdu", null, path.get(0)};
    }

    /** The selection, narrowed to the row or message that the uri names. */
    private static String where(String[] table, String selection) {
        if (table[2] == null) {
            return selection;
        }
        // Parsing makes the spliced id numeric or throws. For example, {"addr", "msg_id", "12"}
        // with "type = 137" gives "msg_id = 12 AND (type = 137)".
        String row = (table[1] != null ? table[1] : "_id") + " = " + Long.parseLong(table[2]);
        return selection == null ? row : row + " AND (" + selection + ")";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if ("mms".equals(uri.getAuthority())) {
            String[] table = mmsTable(uri);
            // Works on a copy, so the caller's values are never changed.
            ContentValues row = new ContentValues(values);
            if (table[1] != null) {
                // The uri's message id overrides any `msg_id` or `mid` the caller supplied.
                row.put(table[1], Long.parseLong(table[2]));
            }
            long id = db.insert(table[0], null, row);
            if (table[0].equals("part") && !row.containsKey("text")) {
                // a part's data lives in a file of its own, written through openOutputStream
                ContentValues data = new ContentValues();
                // Only the path is stored here; the file itself is opened or created later through
                // openFile with the caller's mode.
                data.put("_data", new File(getContext().getDir("parts", 0), "PART_" + id).getPath());
                db.update("part", data, "_id = ?", new String[] {String.valueOf(id)});
            }
            return Uri.parse(table[0].equals("part") ? "content://mms/part/" + id : "content://mms/" + (table[1] != null ? table[2] + "/" + table[0] + "/" : "") + id);
        }
        // mms-sms and other authorities insert nothing and return null.
        if (!"sms".equals(uri.getAuthority())) {
            return null;
        }
        ContentValues row = new ContentValues(values);
        int type = folderType(uri);
        if (type != 0) {
            // A folder uri's type overrides any `type` in the values.
            row.put("type", type);
        }
        if (!row.containsKey("thread_id") && row.getAsString("address") != null) {
            // Without `thread_id` or `address`, the row keeps a null thread.
            row.put("thread_id", threadFor(row.getAsString("address")));
        }
        if (!row.containsKey("date")) {
            // SMS dates are in milliseconds, unlike pdu dates.
            row.put("date", System.currentTimeMillis());
        }
        long id = db.insert("sms", null, row);
        return Uri.parse("content://sms/" + id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String[] table = mmsTable(uri);
        String path = null;
        // Only mms/part/ID uris look up a path; a text part, an unknown id or mms/part alone end
        // in FileNotFoundException.
        if (table[0].equals("part") && table[2] != null) {
            try (Cursor c = db.rawQuery("SELECT _data FROM part WHERE _id = ?", new String[] {table[2]})) {
                path = c.moveToFirst() ? c.getString(0) : null;
            }
        }
        if (path == null) {
            throw new FileNotFoundException("no part data at " + uri);
        }
        // `parseMode` turns strings such as "r" or "rw" into open flags.
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        if ("mms".equals(uri.getAuthority())) {
            String[] table = mmsTable(uri);
            return db.update(table[0], values, where(table, selection), args);
        }
        if (!"sms".equals(uri.getAuthority())) {
            return 0;
        }
        // An id uri matches exactly one row; folder uris and bare sms use the caller's selection
        // unchanged.
        String where = uri.getPathSegments().size() == 1 && folderType(uri) == 0
                ? "_id = " + Long.parseLong(uri.getLastPathSegment()) : selection;
        // The reference comparison passes the caller's arguments only with the caller's selection,
        // since the id form has no placeholders.
        return db.update("sms", values, where, where == selection ? args : null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<String> path = uri.getPathSegments();
        if ("mms-sms".equals(uri.getAuthority()) && path.size() == 2 && path.get(0).equals("conversations")) {
            // A thread goes with its messages.
            String[] thread = {String.valueOf(Long.parseLong(path.get(1)))};
            db.delete("threads", "_id = ?", thread);
            // The count covers messages only, not the thread row. For example, 2 SMS and 1 MMS
            // give 3.
            return db.delete("sms", "thread_id = ?", thread) + deleteMms("thread_id = ?", thread);
        }
        if ("mms".equals(uri.getAuthority())) {
            String[] table = mmsTable(uri);
            // Deleting pdu rows also clears their addresses and parts; addr and part uris delete
            // only their own rows.
            return table[0].equals("pdu") ? deleteMms(where(table, selection), args) : db.delete(table[0], where(table, selection), args);
        }
        if (!"sms".equals(uri.getAuthority())) {
            return 0;
        }
        String where = uri.getPathSegments().size() == 1 && folderType(uri) == 0
                ? "_id = " + Long.parseLong(uri.getLastPathSegment()) : selection;
        return db.delete("sms", where, where == selection ? args : null);
    }

    /** Deletes MMS rows with their addresses and parts. */
    private static int deleteMms(String selection, String[] args) {
        // The cleanup removes every address and part row whose message no longer exists, not just
        // those of the rows deleted here.
        int count = db.delete("pdu", selection, args);
        db.execSQL("DELETE FROM addr WHERE msg_id NOT IN (SELECT _id FROM pdu)");
        db.execSQL("DELETE FROM part WHERE mid NOT IN (SELECT _id FROM pdu)");
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri gives null.
        return null;
    }
}
