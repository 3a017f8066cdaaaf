package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Takes the location found for a saved picture (null when none was found) and then resumes the
 * capture's waiting continuation with true. output is the saved picture and holder its host.
 */
public final class ProcessCallback {
    public final Object output;
    public final Object holder;
    public final Object continuation;
    public Object location;

    public ProcessCallback(Object output, Object holder, Object continuation) {
        this.output = output;
        this.holder = holder;
        this.continuation = continuation;
    }

    public void invoke(Object location) {
        this.location = location;
        ((Continuation) continuation).resumeWith(Boolean.TRUE);
    }
}
