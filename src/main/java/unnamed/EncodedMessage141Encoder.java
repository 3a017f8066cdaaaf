package unnamed;

/** The telemetry encoder of EncodedMessage141. */
public final class EncodedMessage141Encoder extends TelemetryEncoder {
    public static final EncodedMessage141Encoder INSTANCE = new EncodedMessage141Encoder();
}
