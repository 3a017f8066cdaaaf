/*
 * Immutable record of a finished continuation: its result, an optional cancellation handler and
 * callback, an idempotent-resume token and a cancellation cause. A defaults-mask constructor and
 * copy() derive instances from bit flags, and equals, hashCode and toString cover all five fields.
 */
package unnamed;

/**
 * Final completed state of a continuation.
 */
public final class CompletedContinuation {
    public final Object result;
    public final CancellationHandler cancelHandler;
    public final TriFunction onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    // Bits of defaultsMask select which arguments fall back to null
    public CompletedContinuation(Object result, CancellationHandler cancelHandler, TriFunction onCancellation,
            Throwable cancelCause, int defaultsMask) {
        // Bit 2 nulls the handler, bit 4 the callback and bit 0x10 the cause, while
        // idempotentResume is always null here. Example: mask 6 keeps the result and cause but
        // drops the handler and callback.
        this(result, (defaultsMask & 2) != 0 ? null : cancelHandler, (defaultsMask & 4) != 0 ? null : onCancellation,
                null, (defaultsMask & 0x10) != 0 ? null : cancelCause);
    }

    public static CompletedContinuation copy(CompletedContinuation state, CancellationHandler cancelHandler,
            Throwable cancelCause, int defaultsMask) {
        Object result = state.result;
        // In copy the mask works the other way round: a set bit keeps the state's own value and a
        // clear bit takes the argument. Example: mask 0x12 keeps both the old handler and the old
        // cause, while mask 0 replaces both.
        CancellationHandler handler = (defaultsMask & 2) != 0 ? state.cancelHandler : cancelHandler;
        // The result, callback and resume token always come from the source state.
        TriFunction onCancellation = state.onCancellation;
        Object idempotentResume = state.idempotentResume;
        Throwable cause = (defaultsMask & 0x10) != 0 ? state.cancelCause : cancelCause;
        return new CompletedContinuation(result, handler, onCancellation, idempotentResume, cause);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation other = (CompletedContinuation) o;
        if (!ObjectChecks.areEqual(result, other.result)) {
            return false;
        }
        if (!ObjectChecks.areEqual(cancelHandler, other.cancelHandler)) {
            return false;
        }
        if (!ObjectChecks.areEqual(onCancellation, other.onCancellation)) {
            return false;
        }
        if (!ObjectChecks.areEqual(idempotentResume, other.idempotentResume)) {
            return false;
        }
        if (!ObjectChecks.areEqual(cancelCause, other.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five fields in declaration order, multiplying by 31 after each one; a null
        // field adds 0.
        int hash = (result == null ? 0 : result.hashCode()) * 31;
        hash = (hash + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        hash = (hash + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        hash = (hash + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        return hash + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler + ", onCancellation="
                + onCancellation + ", idempotentResume=" + idempotentResume + ", cancelCause=" + cancelCause + ")";
    }

    /**
     * Canonical constructor; stores each reference as given.
     */
    public CompletedContinuation(Object result, CancellationHandler cancelHandler, TriFunction onCancellation,
            Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }
}
