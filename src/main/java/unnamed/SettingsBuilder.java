package unnamed;

/** The builder of SettingsMessage: changes its own copy of the message (BundleBase). */
public final class SettingsBuilder extends BundleBase {
    public SettingsBuilder(SettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
