package unnamed;

import java.security.GeneralSecurityException;

/**
 * A record of three slots whose meaning depends on kind.
 * <ul>
 *   <li>Kind 0, made by create: serialized key parameters. primary is the serialized parameters
 *       proto, secondary the key type's URL, tertiary the KeyPrefixType of the output.</li>
 *   <li>Kind 27: the builder of an AES-GCM key. primary is the KeysetTemplates parameters,
 *       secondary the SecretBytes key material, tertiary the Integer key id or null; build makes
 *       the key.</li>
 * </ul>
 */
public final class KeyFields {
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /** As the builder of a ResultRecord: its ResultType, Long count and ResultMetadata. */
    public Object type;
    public Object count;
    public Object metadata;

    /** The flag only tells this constructor apart; the record keeps nothing of it. */
    public KeyFields(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Serialized parameters (kind 0) of the key type at typeUrl. */
    public static KeyFields create(String typeUrl, KeyPrefixType outputPrefix, KeyTypeUrl value) {
        KeyFields fields = new KeyFields(0, false);
        fields.primary = value;
        fields.secondary = typeUrl;
        fields.tertiary = outputPrefix;
        return fields;
    }

    /**
     * The KeyTemplate proto of serialized parameters (kind 0): type_url (field 1), value (field 2)
     * and output_prefix_type (field 3).
     */
    public ProtoWireWriter toKeyTemplate() {
        return new ProtoWireWriter()
            .string(1, (String) secondary)
            .bytes(2, (KeyTypeUrl) primary)
            .uint32(3, ((KeyPrefixType) tertiary).protoValue);
    }

    /**
     * Builds the key of a kind 27 record. The key material must be as long as the parameters'
     * key size, and a key id must be given exactly when the parameters ask for one.
     */
    public CryptoKey build() throws GeneralSecurityException {
        if (kind != 27) {
            throw new IllegalStateException("KeyFields of kind " + kind + " builds no key");
        }
        KeysetTemplates parameters = (KeysetTemplates) primary;
        SecretBytes keyBytes = (SecretBytes) secondary;
        Integer idRequirement = (Integer) tertiary;
        if (parameters == null || keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (parameters.keySizeBytes != keyBytes.size()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if (parameters.hasIdRequirement() && idRequirement == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!parameters.hasIdRequirement() && idRequirement != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        return new AesGcmKey(parameters, keyBytes, idRequirement);
    }

    /** As a prompt event's fields (kinds 15, 17, 18): three slots named by the event they build. */
    public Object first;
    public Object second;
    public Object third;
}
