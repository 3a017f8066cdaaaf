package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

/** Hands the outcome of a deferred result on to a completable one once it is known. */
public final class Completions {
    private Completions() {
    }

    public static void forwardResult(Deferred source, CompletableDeferred target) {
        source.invokeOnCompletion(cause -> {
            if (cause != null) {
                target.completeExceptionally(cause);
            } else {
                target.complete(source.getCompleted());
            }
            return Unit.INSTANCE;
        });
    }

    public static void forwardToSlot(Deferred source, CompletableDeferred slot) {
        forwardResult(source, slot);
    }
}
