package unnamed;

/** The telemetry encoder of EncodedMessage074. */
public final class EncodedMessage074Encoder extends TelemetryEncoder {
    public static final EncodedMessage074Encoder INSTANCE = new EncodedMessage074Encoder();
}
