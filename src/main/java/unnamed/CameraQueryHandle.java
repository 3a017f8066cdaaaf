package unnamed;

/** A camera's feature query: the component whose session answers it, until the query is closed. */
public final class CameraQueryHandle {
    public final Object lock = new Object();
    public final QueryComponent component;
    public boolean closed;

    public CameraQueryHandle(QueryComponent component) {
        this.component = component;
    }
}
