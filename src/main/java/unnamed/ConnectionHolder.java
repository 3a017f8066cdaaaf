package unnamed;

/**
 * A data store's connection state: its storage connection, opened on first use, and the cached
 * state that is completed with an ErrorWrapper when the store's scope ends with an error.
 */
public final class ConnectionHolder {
    public final LazyPermissionSet lazyPermissions;
    public final CompletableSignal completion;
    /** The connection, once its listener has been told of it. */
    public Connection connection;

    public ConnectionHolder(LazyPermissionSet lazyPermissions, CompletableSignal completion) {
        this.lazyPermissions = lazyPermissions;
        this.completion = completion;
    }
}
