package unnamed;

/** A signal completed once, when a requested close has been done. */
public final class CloseGuard implements CompletableSignal {
    private boolean completed;
    private Object value;

    @Override
    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        this.value = value;
        completed = true;
        return true;
    }
}
