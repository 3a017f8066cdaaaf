/*
 * An IOException that carries a message and the failure that caused it.
 */
package unnamed;

import java.io.IOException;

public final class CorruptionInfo extends IOException {
    public CorruptionInfo(String message, Throwable cause) {
        super(message, cause);
    }
}
