package unnamed;

/** Told when an image loader's fetch has its data or failed. */
public interface FetchCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception exception);
}
