package unnamed;

/** The telemetry encoder of EncodedMessage166. */
public final class EncodedMessage166Encoder extends TelemetryEncoder {
    public static final EncodedMessage166Encoder INSTANCE = new EncodedMessage166Encoder();
}
