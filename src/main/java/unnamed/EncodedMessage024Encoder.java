package unnamed;

/** The telemetry encoder of EncodedMessage024. */
public final class EncodedMessage024Encoder extends TelemetryEncoder {
    public static final EncodedMessage024Encoder INSTANCE = new EncodedMessage024Encoder();
}
