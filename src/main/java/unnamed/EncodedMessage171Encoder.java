package unnamed;

/** The telemetry encoder of EncodedMessage171. */
public final class EncodedMessage171Encoder extends TelemetryEncoder {
    public static final EncodedMessage171Encoder INSTANCE = new EncodedMessage171Encoder();
}
