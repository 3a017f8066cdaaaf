package unnamed;

import java.io.IOException;

/**
 * Edits and reads a preferences store: the store is a chain of DeviceServiceHub wrappers around its
 * ConnectionHolder.
 */
public final class DataStoreOperations {
    private DataStoreOperations() {
    }

    public static ConnectionHolder connection(Object dataStore) {
        Object current = dataStore;
        while (current instanceof DeviceServiceHub) {
            current = ((DeviceServiceHub) current).delegate;
        }
        return (ConnectionHolder) current;
    }

    /**
     * Runs edit on a mutable copy of the preferences and stores the result; returns the
     * preferences now held.
     */
    public static Object perform(Object dataStore, PermissionsCallback edit) throws IOException {
        return connection(dataStore).updateData(value -> {
            CorruptionAction mutable = ((CorruptionAction) value).toMutable();
            edit.invoke(mutable);
            return mutable;
        });
    }

    public static CorruptionAction read(Object dataStore) throws IOException {
        return connection(dataStore).readData();
    }
}
