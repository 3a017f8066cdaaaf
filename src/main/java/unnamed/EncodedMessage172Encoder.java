package unnamed;

/** The telemetry encoder of EncodedMessage172. */
public final class EncodedMessage172Encoder extends TelemetryEncoder {
    public static final EncodedMessage172Encoder INSTANCE = new EncodedMessage172Encoder();
}
