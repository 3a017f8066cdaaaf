// Stand-in for ML Kit GenAI common's DownloadCallback: only the members this app calls.
package com.google.mlkit.genai.common;

/** Receives the progress of an on-device model download. */
public interface DownloadCallback {
    void onDownloadStarted(long bytesToDownload);

    void onDownloadProgress(long totalBytesDownloaded);

    void onDownloadCompleted();

    void onDownloadFailed(GenAiException e);
}
