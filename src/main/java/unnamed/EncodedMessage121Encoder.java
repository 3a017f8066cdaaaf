package unnamed;

/** The telemetry encoder of EncodedMessage121. */
public final class EncodedMessage121Encoder extends TelemetryEncoder {
    public static final EncodedMessage121Encoder INSTANCE = new EncodedMessage121Encoder();
}
