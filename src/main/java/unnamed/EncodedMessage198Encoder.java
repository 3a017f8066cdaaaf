package unnamed;

/** The telemetry encoder of EncodedMessage198. */
public final class EncodedMessage198Encoder extends TelemetryEncoder {
    public static final EncodedMessage198Encoder INSTANCE = new EncodedMessage198Encoder();
}
