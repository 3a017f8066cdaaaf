/*
 * Defers one session call or one result delivery, chosen by mode. Mode 0 calls session.execute,
 * and any mode other than 0 and 21 calls session.enqueue, each with the stored request, timestamp
 * and callback. Mode 21 passes the stored event to host.listener.onResult. The first constructor
 * sets only the session fields and the second only host and event, so the mode must match the
 * constructor used.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Callback callback;
    public final Request request;
    public final Session session;
    public final long timestamp;
    /** Kind 21: the host whose listener gets the event, on the host's executor. */
    public TaskHost host;
    public ResultEvent event;

    /**
     * The int argument is the mode: 0 selects execute, and any value except 21 selects enqueue.
     */
    public DispatchRunnable(Session session, Request request, long j, Callback callback, int i) {
        this.mode = i;
        this.session = session;
        this.request = request;
        this.timestamp = j;
        this.callback = callback;
    }

    public DispatchRunnable(int i, TaskHost host, ResultEvent event) {
        this.mode = i;
        this.host = host;
        this.event = event;
        this.session = null;
        this.request = null;
        this.timestamp = 0;
        this.callback = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Callback callback = this.callback;
        long j = this.timestamp;
        Request request = this.request;
        Session session = this.session;
        switch (i) {
            case 0:
                session.execute(request, j, callback);
                return;
            case 21:
                host.listener.onResult(event);
                return;
            default:
                session.enqueue(request, j, callback);
                return;
        }
    }
}
