package unnamed;

import java.util.Collection;

/** Size hints for building collections from iterables. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** The size of a Collection, else the given default. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
