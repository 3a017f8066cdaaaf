package unnamed;

/** Walks the upcoming media chunks of one track. */
public interface LongCursor {
}
