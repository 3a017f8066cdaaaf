package unnamed;

/** The telemetry encoder of EncodedMessage154. */
public final class EncodedMessage154Encoder extends TelemetryEncoder {
    public static final EncodedMessage154Encoder INSTANCE = new EncodedMessage154Encoder();
}
