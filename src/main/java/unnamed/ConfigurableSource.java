package unnamed;

public interface ConfigurableSource extends ConfigSource, ServiceScope {
    CameraQuirkUtils DEFAULT = CameraQuirkUtils.INSTANCE;
}
