package unnamed;

/** The kind of prompt session an event is about: a plain prompt (0) or one with a context cache (1). */
public enum PromptMode {
    PROMPT,
    PROMPT_WITH_CACHE
}
