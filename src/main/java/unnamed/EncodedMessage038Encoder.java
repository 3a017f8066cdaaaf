package unnamed;

/** The telemetry encoder of EncodedMessage038. */
public final class EncodedMessage038Encoder extends TelemetryEncoder {
    public static final EncodedMessage038Encoder INSTANCE = new EncodedMessage038Encoder();
}
