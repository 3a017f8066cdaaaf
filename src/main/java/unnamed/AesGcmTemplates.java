package unnamed;

/** Makes builders of AES-CTR-HMAC AEAD parameters (AesGcmTemplateBuilder with no activity). */
public final class AesGcmTemplates {
    private AesGcmTemplates() {
    }

    /** A builder with nothing set; variant and hashType must be set before build. */
    public static AesGcmTemplateBuilder create() {
        return new AesGcmTemplateBuilder(null, null);
    }
}
