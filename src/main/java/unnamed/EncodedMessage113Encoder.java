package unnamed;

/** The telemetry encoder of EncodedMessage113. */
public final class EncodedMessage113Encoder extends TelemetryEncoder {
    public static final EncodedMessage113Encoder INSTANCE = new EncodedMessage113Encoder();
}
