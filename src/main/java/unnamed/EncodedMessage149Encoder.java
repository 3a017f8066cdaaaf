package unnamed;

/** The telemetry encoder of EncodedMessage149. */
public final class EncodedMessage149Encoder extends TelemetryEncoder {
    public static final EncodedMessage149Encoder INSTANCE = new EncodedMessage149Encoder();
}
