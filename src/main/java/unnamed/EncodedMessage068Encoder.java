package unnamed;

/** The telemetry encoder of EncodedMessage068. */
public final class EncodedMessage068Encoder extends TelemetryEncoder {
    public static final EncodedMessage068Encoder INSTANCE = new EncodedMessage068Encoder();
}
