/*
 * Combines ReadableConfig and ServiceScope and exposes CameraQuirkUtils.INSTANCE as DEFAULT.
 */
package unnamed;

public interface ConfigurableSource extends ReadableConfig, ServiceScope {
    CameraQuirkUtils DEFAULT = CameraQuirkUtils.INSTANCE;
}
