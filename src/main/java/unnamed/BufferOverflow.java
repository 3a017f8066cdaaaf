package unnamed;

/** What a channel does when a send finds its buffer full. */
public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
