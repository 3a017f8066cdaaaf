package unnamed;

/** A field's protobuf tag and integer encoding. */
public final class ProtoFieldConfig {
    public final int tag;
    public final DefaultEncoding encoding;

    public ProtoFieldConfig(int tag, DefaultEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
