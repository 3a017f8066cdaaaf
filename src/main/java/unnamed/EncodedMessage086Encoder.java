package unnamed;

/** The telemetry encoder of EncodedMessage086. */
public final class EncodedMessage086Encoder extends TelemetryEncoder {
    public static final EncodedMessage086Encoder INSTANCE = new EncodedMessage086Encoder();
}
