/*
 * Exposes the single shared DefaultValues instance as DEFAULT.
 */
package unnamed;

public interface Constants {
    public static final DefaultValues DEFAULT = DefaultValues.INSTANCE;
}
