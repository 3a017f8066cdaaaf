package unnamed;

/** Hands tasks to where they run. */
public interface TaskDispatcher {
}
