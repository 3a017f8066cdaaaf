package unnamed;

/**
 * The on-device generative AI features that MultiSdkBridge.resolveFeatureCode maps to codes. The
 * codes depend on the order of these constants.
 */
public enum ModelVariant {
    PROMPT,
    SUMMARIZATION,
    PROOFREADING,
    REWRITING,
    IMAGE_DESCRIPTION
}
