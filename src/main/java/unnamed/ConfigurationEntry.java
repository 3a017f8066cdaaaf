package unnamed;

/** One named entry put into a ConfigurationRegistry; it carries no settings of its own. */
public final class ConfigurationEntry {
}
