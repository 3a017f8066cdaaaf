package unnamed;

/** The telemetry encoder of EncodedMessage161. */
public final class EncodedMessage161Encoder extends TelemetryEncoder {
    public static final EncodedMessage161Encoder INSTANCE = new EncodedMessage161Encoder();
}
