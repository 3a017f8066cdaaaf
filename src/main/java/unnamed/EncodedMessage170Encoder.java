package unnamed;

/** The telemetry encoder of EncodedMessage170. */
public final class EncodedMessage170Encoder extends TelemetryEncoder {
    public static final EncodedMessage170Encoder INSTANCE = new EncodedMessage170Encoder();
}
