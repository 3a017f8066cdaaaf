package unnamed;

/** The telemetry encoder of EncodedMessage137. */
public final class EncodedMessage137Encoder extends TelemetryEncoder {
    public static final EncodedMessage137Encoder INSTANCE = new EncodedMessage137Encoder();
}
