package unnamed;

/** The telemetry encoder of EncodedMessage098. */
public final class EncodedMessage098Encoder extends TelemetryEncoder {
    public static final EncodedMessage098Encoder INSTANCE = new EncodedMessage098Encoder();
}
