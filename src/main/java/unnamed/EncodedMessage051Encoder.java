package unnamed;

/** The telemetry encoder of EncodedMessage051. */
public final class EncodedMessage051Encoder extends TelemetryEncoder {
    public static final EncodedMessage051Encoder INSTANCE = new EncodedMessage051Encoder();
}
