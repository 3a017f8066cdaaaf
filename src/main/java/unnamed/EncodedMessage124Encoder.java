package unnamed;

/** The telemetry encoder of EncodedMessage124. */
public final class EncodedMessage124Encoder extends TelemetryEncoder {
    public static final EncodedMessage124Encoder INSTANCE = new EncodedMessage124Encoder();
}
