package unnamed;

/** The state a camera graph is in (starting, started, stopping, stopped or failed). */
public abstract class GraphState {
}
