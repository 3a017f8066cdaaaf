package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closes without letting a failure out. */
public final class QuietClose {
    private QuietClose() {
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Closing is best effort.
        }
    }
}
