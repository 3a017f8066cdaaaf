package unnamed;

/** The telemetry encoder of EncodedMessage019. */
public final class EncodedMessage019Encoder extends TelemetryEncoder {
    public static final EncodedMessage019Encoder INSTANCE = new EncodedMessage019Encoder();
}
