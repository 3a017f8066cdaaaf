package unnamed;

/** The parser a message makes on first request and keeps; parsing itself goes through BundleSource.parseMessage. */
public final class LazyParser implements MessageParser {
}
