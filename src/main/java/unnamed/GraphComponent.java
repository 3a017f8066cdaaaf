package unnamed;

/**
 * The scope of one camera graph: its state and config, each made once on first get, and the
 * component it was made in.
 */
public final class GraphComponent {
    public final GraphComponent parentComponent;
    public final ValueSupplier graphState;
    public final ValueSupplier graphConfig;

    public GraphComponent(GraphComponent parentComponent, ValueSupplier graphState, ValueSupplier graphConfig) {
        this.parentComponent = parentComponent;
        this.graphState = MemoizingProvider.of(graphState);
        this.graphConfig = MemoizingProvider.of(graphConfig);
    }
}
