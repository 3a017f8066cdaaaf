/*
 * Shared starting StateValue constants, both built from zero by StateValues.create.
 */
package unnamed;

public abstract class StateDefaults {
    public static final StateValue INITIAL_VERSION = StateValues.create(0);
    public static final StateValue INITIAL_REVISION = StateValues.create(0);
}
