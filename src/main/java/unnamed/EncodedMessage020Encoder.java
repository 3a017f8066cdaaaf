package unnamed;

/** The telemetry encoder of EncodedMessage020. */
public final class EncodedMessage020Encoder extends TelemetryEncoder {
    public static final EncodedMessage020Encoder INSTANCE = new EncodedMessage020Encoder();
}
