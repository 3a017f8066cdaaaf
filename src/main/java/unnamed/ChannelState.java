/*
 * Mutable holder grouping a fixed dispatcher with a session, a writer and an active flag.
 */
package unnamed;

public final class ChannelState {
    public final TaskDispatcher dispatcher;
    public SessionHandle session;
    public VerifierHolder writer;

    public boolean active;

    public ChannelState(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
