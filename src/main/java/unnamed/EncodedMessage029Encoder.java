package unnamed;

/** The telemetry encoder of EncodedMessage029. */
public final class EncodedMessage029Encoder extends TelemetryEncoder {
    public static final EncodedMessage029Encoder INSTANCE = new EncodedMessage029Encoder();
}
