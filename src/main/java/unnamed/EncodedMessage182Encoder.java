package unnamed;

/** The telemetry encoder of EncodedMessage182. */
public final class EncodedMessage182Encoder extends TelemetryEncoder {
    public static final EncodedMessage182Encoder INSTANCE = new EncodedMessage182Encoder();
}
