package unnamed;

/**
 * A task of the app events library, told apart by kind. Kind 9 is the daily task: it drops the
 * cached app settings, so the next read fetches them again.
 */
public final class IndexedTask implements Runnable {
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            AppSettingsManager.cachedSettings.clear();
            return;
        }
        throw new IllegalStateException("IndexedTask of kind " + kind + " runs nothing");
    }
}
