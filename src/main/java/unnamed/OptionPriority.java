package unnamed;

/** How strongly a capture request option is applied when several sources set it. */
public enum OptionPriority {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL,
    DEFAULT
}
