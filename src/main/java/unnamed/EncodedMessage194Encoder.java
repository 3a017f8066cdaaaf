package unnamed;

/** The telemetry encoder of EncodedMessage194. */
public final class EncodedMessage194Encoder extends TelemetryEncoder {
    public static final EncodedMessage194Encoder INSTANCE = new EncodedMessage194Encoder();
}
