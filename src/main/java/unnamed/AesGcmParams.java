package unnamed;

/**
 * An output prefix variant of AES-CTR-HMAC AEAD parameters. DEFAULT_VARIANT puts no prefix
 * before the ciphertext, so its keys carry no id.
 */
public final class AesGcmParams {
    public static final AesGcmParams DEFAULT_VARIANT = new AesGcmParams("NO_PREFIX");

    public final String name;

    private AesGcmParams(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
