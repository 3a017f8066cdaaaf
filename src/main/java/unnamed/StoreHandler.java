/*
 * Turns a store corruption into the data used in its place, or fails with IOException.
 */
package unnamed;

import java.io.IOException;

public interface StoreHandler {
    Object handleCorruption(CorruptionInfo corruption) throws IOException;
}
