package unnamed;

/** The parser KeyValueMessage makes on first request and keeps; parsing itself goes through GeneratedMessageLite.parsePartialFrom. */
public final class ModuleInitializer implements Parser {
}
