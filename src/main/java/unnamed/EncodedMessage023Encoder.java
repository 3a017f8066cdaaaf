package unnamed;

/** The telemetry encoder of EncodedMessage023. */
public final class EncodedMessage023Encoder extends TelemetryEncoder {
    public static final EncodedMessage023Encoder INSTANCE = new EncodedMessage023Encoder();
}
