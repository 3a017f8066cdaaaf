package unnamed;

import java.io.IOException;

/**
 * Kind 11 handles no corruption: the exception is thrown on to the reader.
 */
public final class IndexedHandler implements StoreHandler {
    public final int kind;

    public IndexedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object handleCorruption(CorruptionInfo corruption) throws IOException {
        throw corruption;
    }
}
