package unnamed;

/** The telemetry encoder of EncodedMessage041. */
public final class EncodedMessage041Encoder extends TelemetryEncoder {
    public static final EncodedMessage041Encoder INSTANCE = new EncodedMessage041Encoder();
}
