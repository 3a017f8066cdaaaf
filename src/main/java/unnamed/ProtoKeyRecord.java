package unnamed;

/** A serialized key: type URL, key proto value, output prefix type and id requirement. */
public final class ProtoKeyRecord {
    public Object typeUrl;
    public Object value;
    public Object outputPrefixType;
    public Object idRequirement;

    public ProtoKeyRecord(Object typeUrl, Object value, Object outputPrefixType, Object idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
