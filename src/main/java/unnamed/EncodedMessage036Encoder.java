package unnamed;

/** The telemetry encoder of EncodedMessage036. */
public final class EncodedMessage036Encoder extends TelemetryEncoder {
    public static final EncodedMessage036Encoder INSTANCE = new EncodedMessage036Encoder();
}
