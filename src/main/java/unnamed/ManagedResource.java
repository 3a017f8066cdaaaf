/*
 * A ServiceScope that is also AutoCloseable, so it works in try-with-resources.
 */
package unnamed;

public interface ManagedResource extends ServiceScope, AutoCloseable {}
