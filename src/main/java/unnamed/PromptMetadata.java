/*
 * Copies a PromptMetadataBuilder's character counts into final fields, so later builder changes do
 * not affect it.
 */
package unnamed;

/** Prompt metadata, fixed from the builder. */
public final class PromptMetadata {
    public final Integer promptCharacters;
    public final Integer prefixCharacters;

    public PromptMetadata(PromptMetadataBuilder builder) {
        this.promptCharacters = builder.promptCharacters;
        this.prefixCharacters = builder.prefixCharacters;
    }
}
