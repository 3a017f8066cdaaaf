package unnamed;

/** The telemetry encoder of EncodedMessage142. */
public final class EncodedMessage142Encoder extends TelemetryEncoder {
    public static final EncodedMessage142Encoder INSTANCE = new EncodedMessage142Encoder();
}
