package unnamed;

/** The telemetry encoder of EncodedMessage189. */
public final class EncodedMessage189Encoder extends TelemetryEncoder {
    public static final EncodedMessage189Encoder INSTANCE = new EncodedMessage189Encoder();
}
