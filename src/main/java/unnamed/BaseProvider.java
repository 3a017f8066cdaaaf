package unnamed;

/** The common type of the providers that Provider2 extends. */
public interface BaseProvider {
}
