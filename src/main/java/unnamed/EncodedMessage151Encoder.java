package unnamed;

/** The telemetry encoder of EncodedMessage151. */
public final class EncodedMessage151Encoder extends TelemetryEncoder {
    public static final EncodedMessage151Encoder INSTANCE = new EncodedMessage151Encoder();
}
