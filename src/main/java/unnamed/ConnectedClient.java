package unnamed;

/** A connection to a Play services API: the client that calls run on. */
public final class ConnectedClient {
    public final com.google.android.gms.common.internal.a client;

    public ConnectedClient(com.google.android.gms.common.internal.a client) {
        this.client = client;
    }
}
