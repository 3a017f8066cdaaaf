package unnamed;

/** The telemetry encoder of EncodedMessage012. */
public final class EncodedMessage012Encoder extends TelemetryEncoder {
    public static final EncodedMessage012Encoder INSTANCE = new EncodedMessage012Encoder();
}
