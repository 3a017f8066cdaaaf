package unnamed;

/** A raw primitive together with the output prefix that goes in front of what it writes. */
public final class PrefixedPrimitive {
    public final RawPrimitive primitive;
    public final byte[] outputPrefix;

    public PrefixedPrimitive(RawPrimitive primitive, byte[] outputPrefix) {
        this.primitive = primitive;
        this.outputPrefix = outputPrefix;
    }
}
