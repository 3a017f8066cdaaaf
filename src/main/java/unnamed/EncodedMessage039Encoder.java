package unnamed;

/** The telemetry encoder of EncodedMessage039. */
public final class EncodedMessage039Encoder extends TelemetryEncoder {
    public static final EncodedMessage039Encoder INSTANCE = new EncodedMessage039Encoder();
}
