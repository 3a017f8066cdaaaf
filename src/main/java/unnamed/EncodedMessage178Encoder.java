package unnamed;

/** The telemetry encoder of EncodedMessage178. */
public final class EncodedMessage178Encoder extends TelemetryEncoder {
    public static final EncodedMessage178Encoder INSTANCE = new EncodedMessage178Encoder();
}
