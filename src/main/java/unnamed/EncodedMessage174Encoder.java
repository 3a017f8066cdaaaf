package unnamed;

/** The telemetry encoder of EncodedMessage174. */
public final class EncodedMessage174Encoder extends TelemetryEncoder {
    public static final EncodedMessage174Encoder INSTANCE = new EncodedMessage174Encoder();
}
