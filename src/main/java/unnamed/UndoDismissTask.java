package unnamed;

/** Kind 1: drops a dismissed notification's undo entry once its undo time (30 s) is over. */
public final class UndoDismissTask implements Runnable {
    public final String key;
    public final int kind;

    public UndoDismissTask(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void run() {
        NotificationRules.undoNotifications.remove(key);
    }
}
