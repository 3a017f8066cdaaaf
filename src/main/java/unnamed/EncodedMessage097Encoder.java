package unnamed;

/** The telemetry encoder of EncodedMessage097. */
public final class EncodedMessage097Encoder extends TelemetryEncoder {
    public static final EncodedMessage097Encoder INSTANCE = new EncodedMessage097Encoder();
}
