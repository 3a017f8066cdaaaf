package unnamed;

/**
 * Answers a method call on the thread it is run on, told apart by kind. Kind 1: whether the
 * TrueContactId link was written (ContactLinkTask).
 */
public final class UiCallback implements Runnable {
    public final MethodResultHandler result;
    public final boolean value;
    public final int kind;

    public UiCallback(MethodResultHandler result, boolean value, int kind) {
        this.result = result;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                result.success(Boolean.valueOf(value));
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
