package unnamed;

import java.io.File;

/** Told when a downloaded file is ready. */
public interface FileListener {
    void onFileReady(File file);
}
