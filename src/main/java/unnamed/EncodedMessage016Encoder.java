package unnamed;

/** The telemetry encoder of EncodedMessage016. */
public final class EncodedMessage016Encoder extends TelemetryEncoder {
    public static final EncodedMessage016Encoder INSTANCE = new EncodedMessage016Encoder();
}
