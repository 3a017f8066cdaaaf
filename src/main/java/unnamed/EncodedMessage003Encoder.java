package unnamed;

/** The telemetry encoder of EncodedMessage003. */
public final class EncodedMessage003Encoder extends TelemetryEncoder {
    public static final EncodedMessage003Encoder INSTANCE = new EncodedMessage003Encoder();
}
