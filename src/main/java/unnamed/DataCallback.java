package unnamed;

/** Receives the result of a DataFetcher's load: the data, or the failure. */
public interface DataCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
