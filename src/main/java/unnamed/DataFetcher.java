package unnamed;

/** Loads one piece of data for an image request and hands it to a DataCallback. */
public interface DataFetcher {
    void loadData(Priority priority, DataCallback callback);

    /** Releases what loadData opened. */
    void cleanup();

    void cancel();

    /** The class of the data that loadData delivers. */
    Class getDataClass();

    DataSource getDataSource();
}
