package unnamed;

import kotlin.coroutines.Continuation;

/** One handler of a service; handle may suspend and answers what it made of the service. */
public interface HandlerEntry {
    Object handle(ServiceHolder service, Continuation continuation);
}
