// Stand-in for ML Kit GenAI common's DownloadStatus: only the members this app calls.
package com.google.mlkit.genai.common;

/** One step of a model download: started, progress, completed or failed. */
public abstract class DownloadStatus {
    private DownloadStatus() {
    }

    /** The download started; carries the number of bytes to download. */
    public static final class DownloadStarted extends DownloadStatus {
        private final long bytesToDownload;

        public DownloadStarted(long bytesToDownload) {
            this.bytesToDownload = bytesToDownload;
        }

        public long getBytesToDownload() {
            return bytesToDownload;
        }
    }

    /** The download progressed; carries the bytes downloaded so far. */
    public static final class DownloadProgress extends DownloadStatus {
        private final long totalBytesDownloaded;

        public DownloadProgress(long totalBytesDownloaded) {
            this.totalBytesDownloaded = totalBytesDownloaded;
        }

        public long getTotalBytesDownloaded() {
            return totalBytesDownloaded;
        }
    }

    /** The download completed. */
    public static final class DownloadCompleted extends DownloadStatus {
        public static final DownloadCompleted INSTANCE = new DownloadCompleted();

        private DownloadCompleted() {
        }
    }

    /** The download failed; carries the failure. */
    public static final class DownloadFailed extends DownloadStatus {
        private final GenAiException e;

        public DownloadFailed(GenAiException e) {
            this.e = e;
        }

        public GenAiException getE() {
            return e;
        }
    }
}
