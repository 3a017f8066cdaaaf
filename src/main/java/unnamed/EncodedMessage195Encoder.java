package unnamed;

/** The telemetry encoder of EncodedMessage195. */
public final class EncodedMessage195Encoder extends TelemetryEncoder {
    public static final EncodedMessage195Encoder INSTANCE = new EncodedMessage195Encoder();
}
