package unnamed;

import java.util.TimerTask;

/** The view indexer's periodic step, run by its timer once a second. */
public final class qd4 extends TimerTask {
    public final Runnable a;

    public qd4(Runnable a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.run();
    }
}
