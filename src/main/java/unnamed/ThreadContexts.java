package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/** Installs a context's thread-context elements on the current thread and puts the old values back. */
public final class ThreadContexts {
    private ThreadContexts() {
    }

    /** Updates each element of the context; answers what restore needs. */
    public static Object update(CoroutineContext context, Object unused) {
        List<Object[]> saved = new ArrayList<>();
        context.fold(saved, (acc, element) -> {
            if (element instanceof ThreadContextElement) {
                ThreadContextElement threadElement = (ThreadContextElement) element;
                ((List<Object[]>) acc).add(new Object[] {threadElement, threadElement.updateThreadContext(context)});
            }
            return acc;
        });
        return saved;
    }

    /** Restores the elements in reverse order of their update. */
    public static void restore(CoroutineContext context, Object oldState) {
        List<Object[]> saved = (List<Object[]>) oldState;
        for (int i = saved.size() - 1; i >= 0; i--) {
            ((ThreadContextElement) saved.get(i)[0]).restoreThreadContext(context, saved.get(i)[1]);
        }
    }
}
