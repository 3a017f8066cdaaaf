package unnamed;

/** A muxer step's request: headerBuilder.headers is the player state it works on, handler its report. */
public final class PlayerRequest {
    public final HeaderBuilder headerBuilder;
    public final SuspendHandler handler;

    public PlayerRequest(HeaderBuilder headerBuilder, SuspendHandler handler) {
        this.headerBuilder = headerBuilder;
        this.handler = handler;
    }
}
