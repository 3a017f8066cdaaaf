/*
 * Copies values from a named SharedPreferences file into a preferences store, for a chosen key set
 * or for every key. shouldMigrate decides whether there is anything to move. migrate filters the
 * file's entries and passes them, with the current store contents, to the MigrationFactory, whose
 * result it returns. cleanUp then removes those keys from the file, and deletes the file once
 * nothing is left in it. cleanUp discards the legacy values, so it has to follow migrate.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Moves the values of the SharedPreferences file NAME into a preferences store. The key set
 * DataStoreSets.sets means every key.
 */
public final class DataStoreBuilder {
    public final Context context;
    public final String name;
    public final Set keys;
    public final Object shouldRunMigration;
    public final MigrationFactory migration;

    public DataStoreBuilder(Context context, String name, Set keys, Object shouldRunMigration, MigrationFactory migration) {
        this.context = context;
        this.name = name;
        this.keys = keys;
        this.shouldRunMigration = shouldRunMigration;
        this.migration = migration;
    }

    private boolean allKeys() {
        // This compares references, so only that exact shared instance means every key; any other
        // set, even an empty one, means just its own keys.
        return keys == DataStoreSets.sets;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean shouldMigrate(CorruptionAction current) {
        if (!allKeys()) {
            // Example: with keys {a, b} and a store that holds only a, b is missing, so the file
            // is checked next.
            boolean missing = false;
            for (Object key : keys) {
                if (!current.contains((String) key)) {
                    missing = true;
                    break;
                }
            }
            // If the store already has every chosen key there is nothing to migrate, and the file
            // is never opened.
            if (!missing) {
                return false;
            }
        }
        SharedPreferences preferences = preferences();
        if (allKeys()) {
            // With every key selected there is no list to test against the store, so any entry
            // left in the file is enough to migrate.
            return !preferences.getAll().isEmpty();
        }
        for (Object key : keys) {
            if (preferences.contains((String) key)) {
                return true;
            }
        }
        return false;
    }

    public CorruptionAction migrate(CorruptionAction current) {
        Map<String, ?> all = preferences().getAll();
        Map<String, Object> legacy = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            // allKeys keeps every entry; otherwise only keys in the chosen set pass.
            if (allKeys() || keys.contains(entry.getKey())) {
                legacy.put(entry.getKey(), entry.getValue());
            }
        }
        return migration.migrate(legacy, current);
    }

    public void cleanUp() {
        SharedPreferences preferences = preferences();
        SharedPreferences.Editor editor = preferences.edit();
        if (allKeys()) {
            editor.clear();
        } else {
            for (Object key : keys) {
                editor.remove((String) key);
            }
        }
        // commit writes at once and returns false on failure; the exception stops the method
        // before it can delete the file.
        if (!editor.commit()) {
            throw new IllegalStateException("Unable to delete migrated keys from SharedPreferences.");
        }
        // Keys outside the migrated set also count, so the file is deleted only when nothing at
        // all is left in it.
        if (preferences.getAll().isEmpty()) {
            context.deleteSharedPreferences(name);
        }
    }
}
