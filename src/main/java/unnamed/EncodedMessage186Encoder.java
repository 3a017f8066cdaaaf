package unnamed;

/** The telemetry encoder of EncodedMessage186. */
public final class EncodedMessage186Encoder extends TelemetryEncoder {
    public static final EncodedMessage186Encoder INSTANCE = new EncodedMessage186Encoder();
}
