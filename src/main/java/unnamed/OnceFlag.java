package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A flag that can be set once; tryMark tells the one caller that set it. */
public final class OnceFlag {
    private final AtomicBoolean marked;

    public OnceFlag(boolean marked) {
        this.marked = new AtomicBoolean(marked);
    }

    /** Sets the flag; true only for the call that changed it from unset to set. */
    public boolean tryMark() {
        return marked.compareAndSet(false, true);
    }
}
