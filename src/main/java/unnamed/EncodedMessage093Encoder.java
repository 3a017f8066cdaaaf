package unnamed;

/** The telemetry encoder of EncodedMessage093. */
public final class EncodedMessage093Encoder extends TelemetryEncoder {
    public static final EncodedMessage093Encoder INSTANCE = new EncodedMessage093Encoder();
}
