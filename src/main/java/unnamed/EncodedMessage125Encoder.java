package unnamed;

/** The telemetry encoder of EncodedMessage125. */
public final class EncodedMessage125Encoder extends TelemetryEncoder {
    public static final EncodedMessage125Encoder INSTANCE = new EncodedMessage125Encoder();
}
