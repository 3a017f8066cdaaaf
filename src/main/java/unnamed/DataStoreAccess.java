/*
 * Gives a preferences store named FlutterSharedPreferences for a context, through one static
 * LazyDataStore keyed by a fixed property name.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The shared_preferences plugin's store, one per process, with no migrations.
 */
public final class DataStoreAccess {
    public static final PropertyRef property = new PropertyRef("sharedPreferencesDataStore");
    /**
     * The migration factory returns a new empty list for any context.
     */
    public static final LazyDataStore store = new LazyDataStore("FlutterSharedPreferences", null, context -> new ArrayList(), null);

    private DataStoreAccess() {
    }

    public static Object forContext(Context context) {
        return store.getDataStore(context, property);
    }
}
