package unnamed;

/** The telemetry encoder of EncodedMessage193. */
public final class EncodedMessage193Encoder extends TelemetryEncoder {
    public static final EncodedMessage193Encoder INSTANCE = new EncodedMessage193Encoder();
}
