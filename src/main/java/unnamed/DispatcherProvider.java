package unnamed;

/** Hands out the dispatchers that verification work runs on. */
public final class DispatcherProvider {
}
