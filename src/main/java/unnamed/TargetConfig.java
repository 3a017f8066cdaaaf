/*
 * Declares option keys for a target's name, typed String, and class.
 */
package unnamed;

public interface TargetConfig extends ReadableConfig {
  OptionKey TARGET_NAME = new OptionKey("camerax.core.target.name", String.class, null);
  OptionKey TARGET_CLASS = new OptionKey("camerax.core.target.class", Class.class, null);
}
