package unnamed;

/** An open connection to a data store's storage; closed when the store's scope ends. */
public interface fl1 {
    void close();
}
