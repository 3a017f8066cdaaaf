package unnamed;

/** The server refused the transport asked for (a 461 reply to a UDP SETUP). */
public final class UnsupportedTransportException extends SessionFailure {
    public UnsupportedTransportException(String message) {
        super(message);
    }
}
