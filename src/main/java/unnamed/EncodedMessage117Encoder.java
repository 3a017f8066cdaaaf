package unnamed;

/** The telemetry encoder of EncodedMessage117. */
public final class EncodedMessage117Encoder extends TelemetryEncoder {
    public static final EncodedMessage117Encoder INSTANCE = new EncodedMessage117Encoder();
}
