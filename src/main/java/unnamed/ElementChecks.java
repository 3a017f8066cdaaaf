package unnamed;

import java.util.NoSuchElementException;

/** Failures of collection element checks. */
public final class ElementChecks {
    private ElementChecks() {
    }

    /** Throws IllegalArgumentException with the message followed by the element. */
    public static void fail(Object element, String message) {
        throw new IllegalArgumentException(message + element);
    }

    /** Throws NoSuchElementException: the iteration has no more elements. */
    public static void failNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** Throws NullPointerException: a collection holds a null element at the described place. */
    public static void reportNullElement(String where) {
        throw new NullPointerException(where);
    }
}
