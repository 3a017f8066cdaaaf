package unnamed;

/** The telemetry encoder of EncodedMessage075. */
public final class EncodedMessage075Encoder extends TelemetryEncoder {
    public static final EncodedMessage075Encoder INSTANCE = new EncodedMessage075Encoder();
}
