package unnamed;

/** The telemetry encoder of EncodedMessage070. */
public final class EncodedMessage070Encoder extends TelemetryEncoder {
    public static final EncodedMessage070Encoder INSTANCE = new EncodedMessage070Encoder();
}
