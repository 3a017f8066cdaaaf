package unnamed;

/** The telemetry encoder of EncodedMessage180. */
public final class EncodedMessage180Encoder extends TelemetryEncoder {
    public static final EncodedMessage180Encoder INSTANCE = new EncodedMessage180Encoder();
}
