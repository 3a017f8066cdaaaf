package unnamed;

/** A conversion input wrapped with its options and flags. */
public final class ConversionRequest implements ConversionSource {
    public final ConversionSource input;
    public final Object options;
    public final int flags;

    public ConversionRequest(ConversionSource input, Object options, int flags) {
        this.input = input;
        this.options = options;
        this.flags = flags;
    }
}
