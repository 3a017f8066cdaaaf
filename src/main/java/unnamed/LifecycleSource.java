package unnamed;

/** Something with a lifecycle whose start, stop, pause and resume LifecycleCallbacks are told of. */
public interface LifecycleSource {
}
