package unnamed;

/** The telemetry encoder of EncodedMessage044. */
public final class EncodedMessage044Encoder extends TelemetryEncoder {
    public static final EncodedMessage044Encoder INSTANCE = new EncodedMessage044Encoder();
}
