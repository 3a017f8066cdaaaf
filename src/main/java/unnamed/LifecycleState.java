package unnamed;

/**
 * Lists five lifecycle states, from IDLE through RELEASED, as enum constants.
 */
public enum LifecycleState {
    IDLE,
    CONFIGURED,
    STARTED,
    STOPPED,
    RELEASED
}
