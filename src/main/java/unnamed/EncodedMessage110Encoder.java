package unnamed;

/** The telemetry encoder of EncodedMessage110. */
public final class EncodedMessage110Encoder extends TelemetryEncoder {
    public static final EncodedMessage110Encoder INSTANCE = new EncodedMessage110Encoder();
}
