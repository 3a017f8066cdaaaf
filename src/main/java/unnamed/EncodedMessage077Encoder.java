package unnamed;

/** The telemetry encoder of EncodedMessage077. */
public final class EncodedMessage077Encoder extends TelemetryEncoder {
    public static final EncodedMessage077Encoder INSTANCE = new EncodedMessage077Encoder();
}
