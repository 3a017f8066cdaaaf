package unnamed;

/** Told when a connection is made. */
public interface ConnectionListener {
    void onConnected(Connection connection);
}
