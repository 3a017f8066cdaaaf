/*
 * Callback interface that applies configuration to a given ConfigurationRegistry target.
 */
package unnamed;

public interface ConfigurationCallback {
    void configure(ConfigurationRegistry target);
}
