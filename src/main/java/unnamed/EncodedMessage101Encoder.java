package unnamed;

/** The telemetry encoder of EncodedMessage101. */
public final class EncodedMessage101Encoder extends TelemetryEncoder {
    public static final EncodedMessage101Encoder INSTANCE = new EncodedMessage101Encoder();
}
