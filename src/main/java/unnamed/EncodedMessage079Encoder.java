package unnamed;

/** The telemetry encoder of EncodedMessage079. */
public final class EncodedMessage079Encoder extends TelemetryEncoder {
    public static final EncodedMessage079Encoder INSTANCE = new EncodedMessage079Encoder();
}
