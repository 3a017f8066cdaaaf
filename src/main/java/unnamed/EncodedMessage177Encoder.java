package unnamed;

/** The telemetry encoder of EncodedMessage177. */
public final class EncodedMessage177Encoder extends TelemetryEncoder {
    public static final EncodedMessage177Encoder INSTANCE = new EncodedMessage177Encoder();
}
