package unnamed;

/** How strictly a JSON reader takes its input. */
public enum ParsingStrictness {
    /** Lenient: single-quoted and unquoted strings, comments and semicolons between values. */
    LENIENT,
    /** Strict, as older readers were by default. */
    LEGACY_STRICT,
    /** Standard JSON only. */
    STRICT
}
