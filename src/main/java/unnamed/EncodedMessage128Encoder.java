package unnamed;

/** The telemetry encoder of EncodedMessage128. */
public final class EncodedMessage128Encoder extends TelemetryEncoder {
    public static final EncodedMessage128Encoder INSTANCE = new EncodedMessage128Encoder();
}
