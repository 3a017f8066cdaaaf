package unnamed;

/** Runs its work on an open session; answers COROUTINE_SUSPENDED while it waits. */
public interface SessionRunner {
    Object run(SessionHandle session, Object continuation);
}
