package unnamed;

/** The telemetry encoder of EncodedMessage005. */
public final class EncodedMessage005Encoder extends TelemetryEncoder {
    public static final EncodedMessage005Encoder INSTANCE = new EncodedMessage005Encoder();
}
