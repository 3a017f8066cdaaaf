package unnamed;

/** Builds the outcome values that continuations are resumed with. */
public final class Results {
    private Results() {
    }

    public static Object failure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
