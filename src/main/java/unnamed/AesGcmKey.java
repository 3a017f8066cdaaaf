package unnamed;

/** An AES-GCM key: its parameters, its key material and, when its output is prefixed, its id. */
public final class AesGcmKey extends CryptoKey {
    public final KeysetTemplates parameters;
    public final SecretBytes keyBytes;
    public final Integer idRequirement;

    public AesGcmKey(KeysetTemplates parameters, SecretBytes keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
