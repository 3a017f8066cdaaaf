package unnamed;

public final class EncoderRegistrar implements unnamed.Encoder {
    /**
     * Single shared instance. Its encode never returns normally for any input.
     */
    public static final unnamed.EncoderRegistrar INSTANCE = new unnamed.EncoderRegistrar();

    static {
        // Descriptors for properties 1 to 3 are built while the class initializes, and the results
        // are not kept.
        unnamed.EncoderRegistry3.buildDescriptor(unnamed.EncoderRegistry3.withProperty(unnamed.x86.class, new unnamed.MetricEntry(1, unnamed.w86.DEFAULT)));
        unnamed.EncoderRegistry3.buildDescriptor(unnamed.EncoderRegistry3.withProperty(unnamed.x86.class, new unnamed.MetricEntry(2, unnamed.w86.DEFAULT)));
        unnamed.EncoderRegistry3.buildDescriptor(unnamed.EncoderRegistry3.withProperty(unnamed.x86.class, new unnamed.MetricEntry(3, unnamed.w86.DEFAULT)));
    }

    @Override
    public final void encode(java.lang.Object value, java.lang.Object target) {
        // No value is accepted: null fails after the context cast, anything else is the wrong type.
        if (value == null) {
            unnamed.va3 context = (unnamed.va3) target;
            throw null;
        }
        throw new java.lang.ClassCastException();
    }
}
