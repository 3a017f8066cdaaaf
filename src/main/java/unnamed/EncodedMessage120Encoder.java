package unnamed;

/** The telemetry encoder of EncodedMessage120. */
public final class EncodedMessage120Encoder extends TelemetryEncoder {
    public static final EncodedMessage120Encoder INSTANCE = new EncodedMessage120Encoder();
}
