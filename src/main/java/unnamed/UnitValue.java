package unnamed;

/** The unit of a decoded frame: whether it carries HDR content. */
public final class UnitValue {
    public final boolean hdr;

    public UnitValue(boolean hdr) {
        this.hdr = hdr;
    }
}
