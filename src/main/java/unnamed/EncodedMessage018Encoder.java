package unnamed;

/** The telemetry encoder of EncodedMessage018. */
public final class EncodedMessage018Encoder extends TelemetryEncoder {
    public static final EncodedMessage018Encoder INSTANCE = new EncodedMessage018Encoder();
}
