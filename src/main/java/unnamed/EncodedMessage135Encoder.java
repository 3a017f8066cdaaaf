package unnamed;

/** The telemetry encoder of EncodedMessage135. */
public final class EncodedMessage135Encoder extends TelemetryEncoder {
    public static final EncodedMessage135Encoder INSTANCE = new EncodedMessage135Encoder();
}
