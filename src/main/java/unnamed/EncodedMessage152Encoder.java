package unnamed;

/** The telemetry encoder of EncodedMessage152. */
public final class EncodedMessage152Encoder extends TelemetryEncoder {
    public static final EncodedMessage152Encoder INSTANCE = new EncodedMessage152Encoder();
}
