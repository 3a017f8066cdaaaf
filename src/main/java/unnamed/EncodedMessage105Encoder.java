package unnamed;

/** The telemetry encoder of EncodedMessage105. */
public final class EncodedMessage105Encoder extends TelemetryEncoder {
    public static final EncodedMessage105Encoder INSTANCE = new EncodedMessage105Encoder();
}
