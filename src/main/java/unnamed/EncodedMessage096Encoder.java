package unnamed;

/** The telemetry encoder of EncodedMessage096. */
public final class EncodedMessage096Encoder extends TelemetryEncoder {
    public static final EncodedMessage096Encoder INSTANCE = new EncodedMessage096Encoder();
}
