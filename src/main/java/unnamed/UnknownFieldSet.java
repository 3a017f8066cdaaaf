package unnamed;

/**
 * The fields of a protobuf-lite message that its type does not know: tags[i] (field number and
 * wire type) and values[i] for the first count entries, in the order they were read.
 */
public final class UnknownFieldSet {
    public int count;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet(int count, int[] tags, Object[] values) {
        this.count = count;
        this.tags = tags;
        this.values = values;
    }
}
