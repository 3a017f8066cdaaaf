package unnamed;

/** The telemetry encoder of EncodedMessage045. */
public final class EncodedMessage045Encoder extends TelemetryEncoder {
    public static final EncodedMessage045Encoder INSTANCE = new EncodedMessage045Encoder();
}
