package unnamed;

/** The telemetry encoder of EncodedMessage010. */
public final class EncodedMessage010Encoder extends TelemetryEncoder {
    public static final EncodedMessage010Encoder INSTANCE = new EncodedMessage010Encoder();
}
