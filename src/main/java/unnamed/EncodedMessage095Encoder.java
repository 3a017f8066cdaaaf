package unnamed;

/** The telemetry encoder of EncodedMessage095. */
public final class EncodedMessage095Encoder extends TelemetryEncoder {
    public static final EncodedMessage095Encoder INSTANCE = new EncodedMessage095Encoder();
}
