package unnamed;

/** The telemetry encoder of EncodedMessage027. */
public final class EncodedMessage027Encoder extends TelemetryEncoder {
    public static final EncodedMessage027Encoder INSTANCE = new EncodedMessage027Encoder();
}
