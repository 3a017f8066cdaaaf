/*
 * Base for messages that memoize their size and compute it from a layout.
 */
package unnamed;

public abstract class AbstractSizedMessage implements MessageContract {

    // Memoized size
    protected int cachedSize;

    public abstract int computeSize(MessageLayout messageLite);
}
