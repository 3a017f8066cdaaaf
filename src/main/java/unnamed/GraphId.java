package unnamed;

/** The name of one camera graph, "CameraGraph-" and a number drawn from counterHolder. */
public final class GraphId {
    public static final InstanceCounter counterHolder = new InstanceCounter();

    public final String name;

    public GraphId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
