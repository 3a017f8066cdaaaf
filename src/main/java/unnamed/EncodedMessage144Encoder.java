package unnamed;

/** The telemetry encoder of EncodedMessage144. */
public final class EncodedMessage144Encoder extends TelemetryEncoder {
    public static final EncodedMessage144Encoder INSTANCE = new EncodedMessage144Encoder();
}
