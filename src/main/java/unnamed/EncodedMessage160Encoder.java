package unnamed;

/** The telemetry encoder of EncodedMessage160. */
public final class EncodedMessage160Encoder extends TelemetryEncoder {
    public static final EncodedMessage160Encoder INSTANCE = new EncodedMessage160Encoder();
}
