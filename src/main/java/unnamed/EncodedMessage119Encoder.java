package unnamed;

/** The telemetry encoder of EncodedMessage119. */
public final class EncodedMessage119Encoder extends TelemetryEncoder {
    public static final EncodedMessage119Encoder INSTANCE = new EncodedMessage119Encoder();
}
