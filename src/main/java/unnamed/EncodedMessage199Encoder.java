package unnamed;

/** The telemetry encoder of EncodedMessage199. */
public final class EncodedMessage199Encoder extends TelemetryEncoder {
    public static final EncodedMessage199Encoder INSTANCE = new EncodedMessage199Encoder();
}
