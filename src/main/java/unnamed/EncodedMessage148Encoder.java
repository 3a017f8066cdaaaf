package unnamed;

/** The telemetry encoder of EncodedMessage148. */
public final class EncodedMessage148Encoder extends TelemetryEncoder {
    public static final EncodedMessage148Encoder INSTANCE = new EncodedMessage148Encoder();
}
