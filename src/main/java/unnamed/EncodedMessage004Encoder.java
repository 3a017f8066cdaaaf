package unnamed;

/** The telemetry encoder of EncodedMessage004. */
public final class EncodedMessage004Encoder extends TelemetryEncoder {
    public static final EncodedMessage004Encoder INSTANCE = new EncodedMessage004Encoder();
}
