package unnamed;

/** The codec requirements of a format: whether it needs a secure decoder. */
public final class ConfigSource {
    public final boolean secure;

    public ConfigSource(boolean secure) {
        this.secure = secure;
    }
}
