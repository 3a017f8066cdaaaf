package unnamed;

/** The operation of a prompt session an event reports, in the order toSapiOperation matches them. */
public enum PromptOperation {
    CREATE,
    INFERENCE,
    COUNT_TOKENS,
    CLOSE
}
