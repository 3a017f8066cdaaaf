package unnamed;

/** The telemetry encoder of EncodedMessage107. */
public final class EncodedMessage107Encoder extends TelemetryEncoder {
    public static final EncodedMessage107Encoder INSTANCE = new EncodedMessage107Encoder();
}
