package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Callback callback;
    public final Request request;
    public final Session session;
    public final long timestamp;

    public DispatchRunnable(Session session, Request request, long j, Callback callback, int i) {
        this.mode = i;
        this.session = session;
        this.request = request;
        this.timestamp = j;
        this.callback = callback;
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
            default:
                session.enqueue(request, j, callback);
                return;
        }
    }
}
