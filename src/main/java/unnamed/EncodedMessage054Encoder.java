package unnamed;

/** The telemetry encoder of EncodedMessage054. */
public final class EncodedMessage054Encoder extends TelemetryEncoder {
    public static final EncodedMessage054Encoder INSTANCE = new EncodedMessage054Encoder();
}
