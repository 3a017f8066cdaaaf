package unnamed;

/** The shape of the telemetry encoders that AppHelpers.configure registers: none accepts a value. */
public abstract class TelemetryEncoder implements Encoder {
    @Override
    public final void encode(Object obj, Object obj2) {
        // encode never returns normally: a null obj throws NullPointerException, anything else
        // ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
