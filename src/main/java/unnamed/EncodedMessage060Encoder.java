package unnamed;

/** The telemetry encoder of EncodedMessage060. */
public final class EncodedMessage060Encoder extends TelemetryEncoder {
    public static final EncodedMessage060Encoder INSTANCE = new EncodedMessage060Encoder();
}
