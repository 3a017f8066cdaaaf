/*
 * Serializable form of a coroutine context, stored as an array of elements; on deserialization
 * readResolve folds them back into one context.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedContextCombiner implements Serializable {

    public final kotlin.coroutines.CoroutineContext[] contexts;

    public SerializedContextCombiner(kotlin.coroutines.CoroutineContext[] elements) {
        this.contexts = elements;
    }

    private Object readResolve() {
        kotlin.coroutines.CoroutineContext[] elements = this.contexts;
        int length = elements.length;
        // Starting from the empty context makes an empty array resolve to EmptyCoroutineContext.
        kotlin.coroutines.CoroutineContext combined = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        for (int i = 0; i < length; i++) {
            combined = combined.plus(elements[i]);
        }
        return combined;
    }
}
