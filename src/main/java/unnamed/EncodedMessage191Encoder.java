package unnamed;

/** The telemetry encoder of EncodedMessage191. */
public final class EncodedMessage191Encoder extends TelemetryEncoder {
    public static final EncodedMessage191Encoder INSTANCE = new EncodedMessage191Encoder();
}
