package unnamed;

/** Told of an element that a channel could not deliver. */
public interface ElementHandler {
    void invoke(Object element);
}
