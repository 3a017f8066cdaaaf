package unnamed;

import java.io.File;

/** A download in progress: its listener, the downloaded file and what runs when it is ready. */
public final class DownloadTask {
    public DownloadListener listener;
    public File file;
    public Runnable onComplete;
}
