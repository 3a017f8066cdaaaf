package unnamed;

/** The telemetry encoder of EncodedMessage042. */
public final class EncodedMessage042Encoder extends TelemetryEncoder {
    public static final EncodedMessage042Encoder INSTANCE = new EncodedMessage042Encoder();
}
