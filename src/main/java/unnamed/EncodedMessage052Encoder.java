package unnamed;

/** The telemetry encoder of EncodedMessage052. */
public final class EncodedMessage052Encoder extends TelemetryEncoder {
    public static final EncodedMessage052Encoder INSTANCE = new EncodedMessage052Encoder();
}
