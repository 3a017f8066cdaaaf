package unnamed;

/** The telemetry encoder of EncodedMessage047. */
public final class EncodedMessage047Encoder extends TelemetryEncoder {
    public static final EncodedMessage047Encoder INSTANCE = new EncodedMessage047Encoder();
}
