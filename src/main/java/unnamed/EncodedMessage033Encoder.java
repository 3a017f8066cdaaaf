package unnamed;

/** The telemetry encoder of EncodedMessage033. */
public final class EncodedMessage033Encoder extends TelemetryEncoder {
    public static final EncodedMessage033Encoder INSTANCE = new EncodedMessage033Encoder();
}
