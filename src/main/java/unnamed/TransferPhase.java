package unnamed;

/** The phase a transfer is in. */
public enum TransferPhase {
    STARTED,
    TRANSFERRING,
    FINISHED
}
