package unnamed;

/** The telemetry encoder of EncodedMessage082. */
public final class EncodedMessage082Encoder extends TelemetryEncoder {
    public static final EncodedMessage082Encoder INSTANCE = new EncodedMessage082Encoder();
}
