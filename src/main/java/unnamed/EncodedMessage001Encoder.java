package unnamed;

/** The telemetry encoder of EncodedMessage001. */
public final class EncodedMessage001Encoder extends TelemetryEncoder {
    public static final EncodedMessage001Encoder INSTANCE = new EncodedMessage001Encoder();
}
