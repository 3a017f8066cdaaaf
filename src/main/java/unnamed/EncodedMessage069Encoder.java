package unnamed;

/** The telemetry encoder of EncodedMessage069. */
public final class EncodedMessage069Encoder extends TelemetryEncoder {
    public static final EncodedMessage069Encoder INSTANCE = new EncodedMessage069Encoder();
}
