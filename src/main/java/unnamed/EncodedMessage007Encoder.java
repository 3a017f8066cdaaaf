package unnamed;

/** The telemetry encoder of EncodedMessage007. */
public final class EncodedMessage007Encoder extends TelemetryEncoder {
    public static final EncodedMessage007Encoder INSTANCE = new EncodedMessage007Encoder();
}
