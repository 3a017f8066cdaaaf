package unnamed;

/** The telemetry encoder of EncodedMessage057. */
public final class EncodedMessage057Encoder extends TelemetryEncoder {
    public static final EncodedMessage057Encoder INSTANCE = new EncodedMessage057Encoder();
}
