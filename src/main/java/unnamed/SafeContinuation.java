/*
 * Makes sure a continuation is resumed at most once, and lets the caller learn whether to suspend.
 * The volatile result field starts as UNDECIDED and is changed only by compare-and-set through
 * RESULT_UPDATER. If resumeWith runs first, it stores the value there, and getOrThrow later
 * returns the value or throws the stored exception. If getOrThrow runs first, it marks the field
 * COROUTINE_SUSPENDED and returns that marker. A later resumeWith then moves the field to RESUMED
 * and forwards the value to the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;
    /**
     * Holds UNDECIDED, COROUTINE_SUSPENDED, RESUMED, or the delivered value, which may be a
     * ResultFailure.
     */
    private volatile Object result;
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER =
        AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");

    public SafeContinuation(Continuation delegate) {
        CoroutineSingletons uninitialized = CoroutineSingletons.UNDECIDED;
        this.delegate = delegate;
        this.result = uninitialized;
    }

    public final Object getOrThrow() {
        Object result = this.result;
        CoroutineSingletons uninitialized = CoroutineSingletons.UNDECIDED;
        if (result == uninitialized) {
            // Winning this race means no result has arrived yet, so the caller is told to suspend.
            // Losing it means resumeWith just stored a value, so the field is read again.
            if (RESULT_UPDATER.compareAndSet(this, uninitialized, CoroutineSingletons.COROUTINE_SUSPENDED)) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            result = this.result;
        }
        // The value has already been handed to the delegate, so this caller still reports
        // suspension.
        if (result == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (result instanceof ResultFailure) {
            // A failed result is thrown as its own exception rather than returned.
            throw rethrow(((ResultFailure) result).exception);
        }
        return result;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // Exposes the delegate as the caller frame only when it supports stack-frame inspection.
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        // The loop retries when a compare-and-set loses a race with getOrThrow. The next pass then
        // sees the state that call left.
        while (true) {
            Object result = this.result;
            CoroutineSingletons uninitialized = CoroutineSingletons.UNDECIDED;
            if (result == uninitialized) {
                if (RESULT_UPDATER.compareAndSet(this, uninitialized, obj)) {
                    return;
                }
            } else if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                // Only the call that wins this transition forwards the value, so the delegate is
                // resumed once.
                if (RESULT_UPDATER.compareAndSet(this, CoroutineSingletons.COROUTINE_SUSPENDED, CoroutineSingletons.RESUMED)) {
                    this.delegate.resumeWith(obj);
                    return;
                }
            } else {
                // A second resume is logged through Preconditions2.log and otherwise ignored.
                Preconditions2.log("Already resumed");
                return;
            }
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
