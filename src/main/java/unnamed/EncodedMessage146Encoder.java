package unnamed;

/** The telemetry encoder of EncodedMessage146. */
public final class EncodedMessage146Encoder extends TelemetryEncoder {
    public static final EncodedMessage146Encoder INSTANCE = new EncodedMessage146Encoder();
}
