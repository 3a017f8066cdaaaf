package unnamed;

/** An HMAC key: its parameters, key bytes, tag prefix and key id (null without a prefix). */
public final class HmacKey extends MacKey implements HmacKeyValue {
    public final MacParameters parameters;
    public final KeyMaterial keyMaterial;
    public final ByteData outputPrefix;
    public final Integer idRequirement;

    public HmacKey(MacParameters parameters, KeyMaterial keyMaterial, ByteData outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyMaterial = keyMaterial;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    @Override
    public SecretData getKeyBytes() {
        return new SecretData(ByteSequence.copyFrom(((ByteData) keyMaterial.data).bytes), 0);
    }
}
