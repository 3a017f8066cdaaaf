/*
 * Exposes one shared Defaults instance as the interface constant DEFAULT.
 */
package unnamed;

public interface DefaultsHolder {
   Defaults DEFAULT = new Defaults();
}
