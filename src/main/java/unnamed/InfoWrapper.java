package unnamed;

/** Tells whether it can supply message info for a class. */
public interface InfoWrapper {
    boolean isSupported(Class messageClass);
}
