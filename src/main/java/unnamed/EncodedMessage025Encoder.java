package unnamed;

/** The telemetry encoder of EncodedMessage025. */
public final class EncodedMessage025Encoder extends TelemetryEncoder {
    public static final EncodedMessage025Encoder INSTANCE = new EncodedMessage025Encoder();
}
