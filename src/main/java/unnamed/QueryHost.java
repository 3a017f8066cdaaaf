package unnamed;

/** Holds the camera's feature query, asked whether a session configuration is supported. */
public final class QueryHost {
    public final Object query;

    public QueryHost(Object query) {
        this.query = query;
    }
}
