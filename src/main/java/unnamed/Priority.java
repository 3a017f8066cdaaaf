package unnamed;

/** How urgently an image load should run. */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
