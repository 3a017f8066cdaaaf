package unnamed;

/** The telemetry encoder of EncodedMessage187. */
public final class EncodedMessage187Encoder extends TelemetryEncoder {
    public static final EncodedMessage187Encoder INSTANCE = new EncodedMessage187Encoder();
}
