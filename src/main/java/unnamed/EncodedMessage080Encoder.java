package unnamed;

/** The telemetry encoder of EncodedMessage080. */
public final class EncodedMessage080Encoder extends TelemetryEncoder {
    public static final EncodedMessage080Encoder INSTANCE = new EncodedMessage080Encoder();
}
