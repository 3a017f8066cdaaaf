package unnamed;

/** A map value of a proto message that can be frozen: writes need mutable. */
public final class MutableMapField extends java.util.LinkedHashMap {
    public boolean mutable;

    public MutableMapField() {
        this.mutable = true;
    }

    public MutableMapField(java.util.Map map) {
        super(map);
    }

    public void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
