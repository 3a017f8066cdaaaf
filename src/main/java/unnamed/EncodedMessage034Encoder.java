package unnamed;

/** The telemetry encoder of EncodedMessage034. */
public final class EncodedMessage034Encoder extends TelemetryEncoder {
    public static final EncodedMessage034Encoder INSTANCE = new EncodedMessage034Encoder();
}
