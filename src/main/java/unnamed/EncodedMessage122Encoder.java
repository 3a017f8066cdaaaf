package unnamed;

/** The telemetry encoder of EncodedMessage122. */
public final class EncodedMessage122Encoder extends TelemetryEncoder {
    public static final EncodedMessage122Encoder INSTANCE = new EncodedMessage122Encoder();
}
