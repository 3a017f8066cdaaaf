package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notification hub's database: conversations (one row per chat key) and their messages. A
 * message is stored once per key, sender, text and time, so a reposted notification adds nothing.
 */
public final class HubDatabaseHelper extends SQLiteOpenHelper {
    public HubDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE conversations (key TEXT PRIMARY KEY, package TEXT NOT NULL, app TEXT, title TEXT, grp INTEGER NOT NULL DEFAULT 0, lastAt INTEGER NOT NULL DEFAULT 0, snippet TEXT, unread INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT NOT NULL, sender TEXT, text TEXT NOT NULL, at INTEGER NOT NULL, mine INTEGER NOT NULL DEFAULT 0)");
        // The user's own messages have a null sender, which a plain UNIQUE would treat as distinct.
        db.execSQL("CREATE UNIQUE INDEX messages_unique ON messages (key, IFNULL(sender, ''), text, at)");
        db.execSQL("CREATE INDEX messages_key ON messages (key, at)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
