package unnamed;

/** The backend that posts batches of events: its read timeout in milliseconds and its encoder. */
public final class TransportBackend {
    public final int readTimeout;
    public final DataEncoderHolder encoder;

    public TransportBackend(int readTimeout, DataEncoderHolder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }
}
