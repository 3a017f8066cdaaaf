package unnamed;

import java.io.File;

/** A download in progress: its listener, the downloaded file and what runs when it is ready. */
public final class DownloadTask implements Runnable {
    public DownloadListener listener;
    public File file;
    public Runnable onComplete;

    /** 0 for the plain holder above; 27 runs a push-message image download (see run). */
    public int kind;
    public Object target;
    public Object completion;

    public DownloadTask() {
    }

    public DownloadTask(int kind, Object target, Object completion) {
        this.kind = kind;
        this.target = target;
        this.completion = completion;
    }

    /**
     * Kind 27: downloads the ImageDownload in target and finishes the TaskCompletionSource in
     * completion with the bitmap, or with the failure.
     */
    @Override
    public void run() {
        if (kind != 27) {
            return;
        }
        com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) completion;
        try {
            source.setResult(((ImageDownload) target).blockingDownload());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
