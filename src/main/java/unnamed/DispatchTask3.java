/*
 * Runs one action on a ScheduledJob, chosen by kind: kind 0 calls execute, and any other value
 * cancels the job's future, interrupting it if it is running.
 */
package unnamed;

public final class DispatchTask3 implements java.lang.Runnable {
    public final int kind;
    public final ScheduledJob target;

    public DispatchTask3(ScheduledJob job, int i){
        this.kind =i;
        this.target = job;
    }

    @Override
    public void run() {
        int i = kind;
        ScheduledJob job = target;
        switch (i){
            case 0:
                job.execute();
                break;
            default:
                job.future.cancel(true);
                break;
        }
    }
}
