package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A numbered piece of a segmented queue; a waiter in one of its cells can be cancelled. */
public abstract class Segment {
    public final long id;

    public Segment(long id) {
        this.id = id;
    }

    public abstract void onCancellation(int index, Throwable cause, CoroutineContext context);
}
