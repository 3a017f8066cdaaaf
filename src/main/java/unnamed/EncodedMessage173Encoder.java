package unnamed;

/** The telemetry encoder of EncodedMessage173. */
public final class EncodedMessage173Encoder extends TelemetryEncoder {
    public static final EncodedMessage173Encoder INSTANCE = new EncodedMessage173Encoder();
}
