package unnamed;

/** The telemetry encoder of EncodedMessage130. */
public final class EncodedMessage130Encoder extends TelemetryEncoder {
    public static final EncodedMessage130Encoder INSTANCE = new EncodedMessage130Encoder();
}
