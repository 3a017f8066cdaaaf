package unnamed;

/** Hands one event to a listener it is given. */
public interface InvokeListener {
    void accept(Object listener);
}
