package unnamed;

/** An activity's permission-request handler, told apart by kind. */
public final class KeysetTemplateBuilder {
    public final Object activity;
    public final int kind;

    public KeysetTemplateBuilder(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    // As the builder of AES-GCM parameters (KeysetTemplates.builder): sizes in bytes and the
    // AesGcmVariants variant.
    public Integer keySize;
    public Integer ivSize;
    public Integer tagSize;
    public Object variant;

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    /** The usual AES-GCM IV, 12 bytes. */
    public void setDefaultIvSize() {
        this.ivSize = 12;
    }

    /** The usual AES-GCM tag, 16 bytes. */
    public void setDefaultTagSize() {
        this.tagSize = 16;
    }

    public KeysetTemplates build() throws java.security.GeneralSecurityException {
        if (keySize == null) {
            throw new java.security.GeneralSecurityException("Key size is not set");
        }
        if (variant == null) {
            throw new java.security.GeneralSecurityException("Variant is not set");
        }
        if (ivSize == null) {
            throw new java.security.GeneralSecurityException("IV size is not set");
        }
        if (tagSize == null) {
            throw new java.security.GeneralSecurityException("Tag size is not set");
        }
        return new KeysetTemplates(keySize, ivSize, tagSize, (AesGcmVariants) variant);
    }

    // As ML Kit's shared remote-config client (kind 1): made once for the process, from the first
    // caller's context, with the executor its work runs on.
    public static KeysetTemplateBuilder instance;
    public TaskExecutor taskExecutor;

    public KeysetTemplateBuilder(android.content.Context context, TaskExecutor taskExecutor) {
        this(context, 1);
        this.taskExecutor = taskExecutor;
    }
}
