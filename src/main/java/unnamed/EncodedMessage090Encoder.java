package unnamed;

/** The telemetry encoder of EncodedMessage090. */
public final class EncodedMessage090Encoder extends TelemetryEncoder {
    public static final EncodedMessage090Encoder INSTANCE = new EncodedMessage090Encoder();
}
