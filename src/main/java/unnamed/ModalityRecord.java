package unnamed;

/** One input modality of a request, fixed from KeyFields: type (first), size (second), metadata (third). */
public final class ModalityRecord {
    public final Object type;
    public final Object size;
    public final Object metadata;

    public ModalityRecord(KeyFields fields) {
        this.type = fields.first;
        this.size = fields.second;
        this.metadata = fields.third;
    }
}
