package unnamed;

/** The telemetry encoder of EncodedMessage100. */
public final class EncodedMessage100Encoder extends TelemetryEncoder {
    public static final EncodedMessage100Encoder INSTANCE = new EncodedMessage100Encoder();
}
