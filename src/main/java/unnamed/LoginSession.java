package unnamed;

/** One headless engine run of the background sync: the engine whose Dart side the channel talks to. */
public final class LoginSession implements SyncTarget {
    public final Engine engine;

    public LoginSession(Engine engine) {
        this.engine = engine;
    }
}
