package unnamed;

/** The telemetry encoder of EncodedMessage056. */
public final class EncodedMessage056Encoder extends TelemetryEncoder {
    public static final EncodedMessage056Encoder INSTANCE = new EncodedMessage056Encoder();
}
