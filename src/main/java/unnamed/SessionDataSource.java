package unnamed;

/** The data source a camera graph factory is built with; the session parameters go into the graph's configuration. */
public final class SessionDataSource {
}
