package unnamed;

/** The telemetry encoder of EncodedMessage139. */
public final class EncodedMessage139Encoder extends TelemetryEncoder {
    public static final EncodedMessage139Encoder INSTANCE = new EncodedMessage139Encoder();
}
