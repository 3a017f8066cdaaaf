package unnamed;

/** The telemetry encoder of EncodedMessage104. */
public final class EncodedMessage104Encoder extends TelemetryEncoder {
    public static final EncodedMessage104Encoder INSTANCE = new EncodedMessage104Encoder();
}
