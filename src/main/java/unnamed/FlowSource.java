package unnamed;

import kotlin.coroutines.Continuation;

/** A source of resources taken one at a time; next may suspend and answers null once drained. */
public interface FlowSource {
    Object next(Continuation continuation);
}
