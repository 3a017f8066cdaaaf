package unnamed;

/** The telemetry encoder of EncodedMessage165. */
public final class EncodedMessage165Encoder extends TelemetryEncoder {
    public static final EncodedMessage165Encoder INSTANCE = new EncodedMessage165Encoder();
}
