/*
 * Holds the open helper and the clock. getDatabase asks the helper for the writable database on
 * each call, which opens or creates it as needed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The logged-event database (tables log_event_dropped, global_log_event_state) and its clock. */
public final class EventStore {
    public final SQLiteOpenHelper helper;
    public final Clock clock;

    public EventStore(SQLiteOpenHelper helper, Clock clock) {
        this.helper = helper;
        this.clock = clock;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
