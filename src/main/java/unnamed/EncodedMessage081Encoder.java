package unnamed;

/** The telemetry encoder of EncodedMessage081. */
public final class EncodedMessage081Encoder extends TelemetryEncoder {
    public static final EncodedMessage081Encoder INSTANCE = new EncodedMessage081Encoder();
}
