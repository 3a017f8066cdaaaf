package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * A data store's connection state: its storage connection, opened on first use, and the cached
 * state that is completed with an ErrorWrapper when the store's scope ends with an error.
 */
public final class ConnectionHolder {
    public final LazyPermissionSet lazyPermissions;
    public final CompletableSignal completion;
    /** The connection, once its listener has been told of it. */
    public Connection connection;

    public ConnectionHolder(LazyPermissionSet lazyPermissions, CompletableSignal completion) {
        this.lazyPermissions = lazyPermissions;
        this.completion = completion;
    }

    public StorageAdapter storage;
    public List initTasks;
    public StoreHandler corruptionHandler;
    public Disposable scope;
    /** The last data read or written; null until the store is first read. */
    public CorruptionAction cached;

    /**
     * A preferences store over storage: the init tasks run once, on the first read, each turning
     * the stored data into new data; corrupt data is replaced by what the handler makes.
     */
    public ConnectionHolder(StorageAdapter storage, List initTasks, StoreHandler corruptionHandler, Disposable scope) {
        this.lazyPermissions = null;
        this.completion = null;
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }

    public synchronized CorruptionAction readData() throws IOException {
        if (cached != null) {
            return cached;
        }
        CorruptionAction data;
        try {
            data = storage.readData();
        } catch (CorruptionInfo corruption) {
            data = ((CorruptionAction) corruptionHandler.handleCorruption(corruption)).toFrozen();
            storage.writeData(data);
        }
        for (Object task : initTasks) {
            CorruptionAction migrated = ((CorruptionAction) ((PermissionsCallback) task).invoke(data)).toFrozen();
            if (!migrated.equals(data)) {
                storage.writeData(migrated);
                data = migrated;
            }
        }
        cached = data;
        return data;
    }

    /**
     * Runs transform on the current data and stores its answer when it differs; returns the data
     * now held.
     */
    public synchronized CorruptionAction updateData(PermissionsCallback transform) throws IOException {
        CorruptionAction current = readData();
        CorruptionAction next = ((CorruptionAction) transform.invoke(current)).toFrozen();
        if (!next.equals(current)) {
            storage.writeData(next);
            cached = next;
        }
        return cached;
    }
}
