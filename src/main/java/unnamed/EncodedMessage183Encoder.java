package unnamed;

/** The telemetry encoder of EncodedMessage183. */
public final class EncodedMessage183Encoder extends TelemetryEncoder {
    public static final EncodedMessage183Encoder INSTANCE = new EncodedMessage183Encoder();
}
