package unnamed;

import java.io.IOException;

/**
 * The store's storage connection; only one write runs at a time.
 */
public final class StorageAdapter {
    public final FileStorage storage;

    public StorageAdapter(FileStorage storage) {
        this.storage = storage;
    }

    public CorruptionAction readData() throws IOException {
        return storage.read();
    }

    public synchronized void writeData(CorruptionAction preferences) throws IOException {
        storage.write(preferences);
    }
}
