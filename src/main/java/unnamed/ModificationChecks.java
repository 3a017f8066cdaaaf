package unnamed;

import java.util.ConcurrentModificationException;

/** Failures of concurrent modification checks. */
public final class ModificationChecks {
    private ModificationChecks() {
    }

    /** Throws ConcurrentModificationException: the collection changed during iteration. */
    public static void failConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
