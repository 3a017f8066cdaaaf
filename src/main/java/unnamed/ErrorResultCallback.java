package unnamed;

/**
 * Answers a method call with the exception its work failed with, on the thread it is run on.
 * Kind 1: copying contacts between accounts (ContactImportTask); kind 2: deleting an account's
 * contacts (ContactLinkTask).
 */
public final class ErrorResultCallback implements Runnable {
    public final MethodResultHandler result;
    public final Exception exception;
    public final int kind;

    public ErrorResultCallback(MethodResultHandler result, Exception exception, int kind) {
        this.result = result;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
            case 2:
                result.error("error", exception.getMessage(), null);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
