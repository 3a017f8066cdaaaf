package unnamed;

/** Makes camera graphs; once closed it makes no more. lock guards closed. */
public abstract class GraphFactory {
    public final Object lock = new Object();
    public boolean closed;

    public abstract GraphHandle createGraph(GraphConfig config, GraphId id);
}
