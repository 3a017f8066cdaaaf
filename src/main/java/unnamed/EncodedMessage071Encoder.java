package unnamed;

/** The telemetry encoder of EncodedMessage071. */
public final class EncodedMessage071Encoder extends TelemetryEncoder {
    public static final EncodedMessage071Encoder INSTANCE = new EncodedMessage071Encoder();
}
