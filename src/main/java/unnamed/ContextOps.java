package unnamed;

/** Combines coroutine contexts. */
public final class ContextOps {
    private ContextOps() {
    }

    /** Both contexts in one; the right one's elements win where both have one of a kind. */
    public static CoroutineContextPart combine(CoroutineContextPart left, CoroutineContextPart right) {
        return new CoroutineContextPart(left.context.plus(right.context));
    }
}
