package unnamed;

import java.io.Serializable;

public final class SerializedContextCombiner implements Serializable {

    public final ExecutionContext[] contexts;

    public SerializedContextCombiner(ExecutionContext[] elements) {
        this.contexts = elements;
    }

    /**
     * On deserialization, this holder is replaced by its contexts folded with plus from the empty
     * context. An empty array yields the empty context.
     */
    private Object readResolve() {
        ExecutionContext[] elements = this.contexts;
        int length = elements.length;
        ExecutionContext combined = EmptyExecutionContext.INSTANCE;
        for (int i = 0; i < length; i++) {
            combined = combined.plus(elements[i]);
        }
        return combined;
    }
}
