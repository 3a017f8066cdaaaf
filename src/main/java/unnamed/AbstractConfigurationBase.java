/*
 * Empty abstract base that implements Configurator and adds no members.
 */
package unnamed;

public abstract class AbstractConfigurationBase implements Configurator {
    
}
