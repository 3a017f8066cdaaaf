package unnamed;

/** The telemetry encoder of EncodedMessage067. */
public final class EncodedMessage067Encoder extends TelemetryEncoder {
    public static final EncodedMessage067Encoder INSTANCE = new EncodedMessage067Encoder();
}
