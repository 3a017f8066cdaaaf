package unnamed;

/** The telemetry encoder of EncodedMessage109. */
public final class EncodedMessage109Encoder extends TelemetryEncoder {
    public static final EncodedMessage109Encoder INSTANCE = new EncodedMessage109Encoder();
}
