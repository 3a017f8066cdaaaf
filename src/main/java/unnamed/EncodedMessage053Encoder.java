package unnamed;

/** The telemetry encoder of EncodedMessage053. */
public final class EncodedMessage053Encoder extends TelemetryEncoder {
    public static final EncodedMessage053Encoder INSTANCE = new EncodedMessage053Encoder();
}
