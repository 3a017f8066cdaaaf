package unnamed;

/** The renderer configuration: the device capabilities it was built for. */
public final class ConfigHolder {
    public final ColorCapabilities capabilities;

    public ConfigHolder(ColorCapabilities capabilities) {
        this.capabilities = capabilities;
    }
}
