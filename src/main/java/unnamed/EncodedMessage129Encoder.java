package unnamed;

/** The telemetry encoder of EncodedMessage129. */
public final class EncodedMessage129Encoder extends TelemetryEncoder {
    public static final EncodedMessage129Encoder INSTANCE = new EncodedMessage129Encoder();
}
