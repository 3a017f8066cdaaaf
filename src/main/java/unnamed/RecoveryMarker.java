package unnamed;

/** Whether a close cause gets a recovered stack trace before it is thrown: 0, it is thrown as is. */
public final class RecoveryMarker {
    public static final int VALUE = 0;

    private RecoveryMarker() {
    }
}
