/*
 * When run, calls execute on its host for action 0; any other action value makes run return
 * without doing anything.
 */
package unnamed;

public final class TaskHostRunnable implements Runnable {
    public final int action;
    public final TaskHost host;

    public TaskHostRunnable(TaskHost host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.host.execute();
                return;
            default:
                return;
        }
    }
}
