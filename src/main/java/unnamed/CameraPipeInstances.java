package unnamed;

/** The process-wide counter that numbers camera graph wrappers. */
public final class CameraPipeInstances {
    public static final InstanceCounter counter = new InstanceCounter();

    private CameraPipeInstances() {
    }
}
