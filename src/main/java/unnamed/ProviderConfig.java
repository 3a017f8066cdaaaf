package unnamed;

/** The configuration a Provider2 reports. */
public final class ProviderConfig {
}
