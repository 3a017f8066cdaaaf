package unnamed;

/** Takes configuration entries by name. */
public interface ConfigurationRegistry {
    void register(String name, ConfigurationEntry entry);
}
