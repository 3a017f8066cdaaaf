package unnamed;

/** A telemetry encoder that AppHelpers.configure registers for one of its message types. */
public final class X86CodecRegistrar extends TelemetryEncoder {
    public static final X86CodecRegistrar INSTANCE = new X86CodecRegistrar();
}
