package unnamed;

import kotlin.coroutines.Continuation;

/** Takes names one at a time; emit may suspend until the name is taken. */
public interface NameCollector {
    Object emit(String name, Continuation continuation);
}
