package unnamed;

/** Owns the factory that its camera graphs are made with. */
public class GraphOwner {
    public final GraphFactory factory;

    public GraphOwner(GraphFactory factory) {
        this.factory = factory;
    }
}
