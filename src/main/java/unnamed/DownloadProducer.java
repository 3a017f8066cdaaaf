package unnamed;

/** The receiving end of a model download's status stream: statuses are sent, then it is closed. */
public interface DownloadProducer {
    /** Sends one download status downstream. */
    void send(com.google.mlkit.genai.common.DownloadStatus status);

    /** Closes the stream; a null cause closes it normally, otherwise it fails with the cause. */
    void close(Throwable cause);
}
