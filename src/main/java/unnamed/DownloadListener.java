/*
 * Turns download callbacks into DownloadStatus values, sent to a DownloadProducer in the order the
 * callbacks arrive.
 */
package unnamed;

import com.google.mlkit.genai.common.DownloadCallback;
import com.google.mlkit.genai.common.DownloadStatus;
import com.google.mlkit.genai.common.GenAiException;

public final class DownloadListener implements DownloadCallback {
    public final DownloadProducer producer;

    public DownloadListener(DownloadProducer producer2) {
        this.producer = producer2;
    }

    public final void onDownloadStarted(long bytesToDownload) {
        this.producer.send(new DownloadStatus.DownloadStarted(bytesToDownload));
    }

    public final void onDownloadProgress(long totalBytesDownloaded) {
        this.producer.send(new DownloadStatus.DownloadProgress(totalBytesDownloaded));
    }

    public final void onDownloadCompleted() {
        this.producer.send(DownloadStatus.DownloadCompleted.INSTANCE);
        // The status is sent before close, so the completed status reaches the producer ahead of a
        // close with no cause.
        this.producer.close((Throwable) null);
    }

    public final void onDownloadFailed(GenAiException e) {
        e.getClass();
        this.producer.send(new DownloadStatus.DownloadFailed(e));
        // The failure is both sent as a status and used as the close cause.
        this.producer.close(e);
    }
}
