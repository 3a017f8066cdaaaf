package unnamed;

/**
 * The outcome of a suggestion request as logged: suggestions made, language not supported, or no
 * reply (the statuses 0, 1 and 2 of a suggestion result).
 */
public enum SuggestionStatus {
    STATUS_SUCCESS,
    STATUS_NOT_SUPPORTED_LANGUAGE,
    STATUS_NO_REPLY
}
