package unnamed;

import java.util.NoSuchElementException;

/** Failures of iterators. */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    /** Throws NoSuchElementException: the iteration has no more elements. */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
