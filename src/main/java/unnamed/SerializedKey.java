package unnamed;

/**
 * A key in its proto form: the key type's URL, the serialized key proto, what kind of key
 * material it is, how its output is prefixed and, for prefixed keys, its id.
 */
public final class SerializedKey {
    public final String typeUrl;
    public final KeyTypeUrl value;
    public final KeyPrefixType2 keyMaterialType;
    public final KeyPrefixType outputPrefix;
    public final Integer idRequirement;

    private SerializedKey(String typeUrl, KeyTypeUrl value, KeyPrefixType2 keyMaterialType, KeyPrefixType outputPrefix,
            Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    public static SerializedKey create(String typeUrl, KeyTypeUrl value, KeyPrefixType2 keyMaterialType,
            KeyPrefixType outputPrefix, Integer idRequirement) {
        return new SerializedKey(typeUrl, value, keyMaterialType, outputPrefix, idRequirement);
    }
}
