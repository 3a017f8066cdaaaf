/*
 * A consumer whose mode is fixed by the constructor used. The two-argument constructor gives mode
 * 0, which fills in a pending video format's size on a RequestEvent. The one-argument constructor
 * gives mode 1, which passes a new UpdateInfo built from update to an UpdateListener. The
 * RequestEvent constructor argument is not stored.
 */
package unnamed;

public final class ResultConsumer implements unnamed.Consumer1 {
    public final int mode;
    public final unnamed.UpdateData update;

    public ResultConsumer(unnamed.RequestEvent source, unnamed.UpdateData updateData) {
        this.mode = 0;
        this.update = updateData;
    }

    @Override
    public final void invoke(java.lang.Object arg) {
        switch (this.mode) {
            case 0:
                unnamed.RequestEvent event = (unnamed.RequestEvent) arg;
                unnamed.RequestPair pair = event.pendingVideoFormat;
                if (pair != null) {
                    unnamed.RequestInfo requestInfo = (unnamed.RequestInfo) pair.format;
                    // Fill in the size from the update when it is still unset.
                    if (requestInfo.width == -1) {
                        // The rebuilt pair keeps the original reason and sessionId. A pending
                        // format whose width is already set is left as it is.
                        unnamed.RequestInfoBuilder builder = requestInfo.buildUpon();
                        builder.width = this.update.width;
                        builder.height = this.update.height;
                        unnamed.RequestInfo requestInfo2 = new unnamed.RequestInfo(builder);
                        event.pendingVideoFormat = new unnamed.RequestPair(requestInfo2, pair.reason, (java.lang.String) pair.sessionId);
                    }
                }
                int width = this.update.width;
                return;
            default:
                ((unnamed.UpdateListener) arg).onUpdate(new unnamed.UpdateInfo(this.update));
                return;
        }
    }

    public ResultConsumer(unnamed.UpdateData updateData) {
        super();
        this.mode = 1;
        this.update = updateData;
    }
}
