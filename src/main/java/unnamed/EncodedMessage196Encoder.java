package unnamed;

/** The telemetry encoder of EncodedMessage196. */
public final class EncodedMessage196Encoder extends TelemetryEncoder {
    public static final EncodedMessage196Encoder INSTANCE = new EncodedMessage196Encoder();
}
