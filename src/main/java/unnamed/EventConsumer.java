package unnamed;

/** Accepts one value at a time. */
public interface EventConsumer {
    void accept(Object value);
}
