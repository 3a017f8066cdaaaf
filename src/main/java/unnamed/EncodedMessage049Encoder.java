package unnamed;

/** The telemetry encoder of EncodedMessage049. */
public final class EncodedMessage049Encoder extends TelemetryEncoder {
    public static final EncodedMessage049Encoder INSTANCE = new EncodedMessage049Encoder();
}
