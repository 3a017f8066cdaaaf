package unnamed;

/** Hands state changes to the player it belongs to. */
public final class PlayerHost {
    public final PlayerEngine engine;

    public PlayerHost(PlayerEngine engine) {
        this.engine = engine;
    }
}
