package unnamed;

/** The telemetry encoder of EncodedMessage076. */
public final class EncodedMessage076Encoder extends TelemetryEncoder {
    public static final EncodedMessage076Encoder INSTANCE = new EncodedMessage076Encoder();
}
