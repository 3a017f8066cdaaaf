package unnamed;

/** The telemetry encoder of EncodedMessage153. */
public final class EncodedMessage153Encoder extends TelemetryEncoder {
    public static final EncodedMessage153Encoder INSTANCE = new EncodedMessage153Encoder();
}
