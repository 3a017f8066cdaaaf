package unnamed;

/** The telemetry encoder of EncodedMessage062. */
public final class EncodedMessage062Encoder extends TelemetryEncoder {
    public static final EncodedMessage062Encoder INSTANCE = new EncodedMessage062Encoder();
}
