package unnamed;

/** The type of MainActivity's static sharedChannel slot, which nothing fills. */
public final class SharedChannel {
}
