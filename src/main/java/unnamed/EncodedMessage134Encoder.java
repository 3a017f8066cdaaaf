package unnamed;

/** The telemetry encoder of EncodedMessage134. */
public final class EncodedMessage134Encoder extends TelemetryEncoder {
    public static final EncodedMessage134Encoder INSTANCE = new EncodedMessage134Encoder();
}
