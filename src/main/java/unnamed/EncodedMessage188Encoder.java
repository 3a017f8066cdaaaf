package unnamed;

/** The telemetry encoder of EncodedMessage188. */
public final class EncodedMessage188Encoder extends TelemetryEncoder {
    public static final EncodedMessage188Encoder INSTANCE = new EncodedMessage188Encoder();
}
