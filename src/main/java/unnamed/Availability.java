package unnamed;

/** Tells whether something can be used now. */
public interface Availability {
    boolean isReady();
}
