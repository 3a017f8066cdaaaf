package unnamed;

public final class ResultConsumer implements unnamed.Consumer1 {
    public final int mode;
    public final unnamed.UpdateData update;

    /**
     * The source is not stored; this constructor selects mode 0.
     */
    public ResultConsumer(unnamed.EventSource source, unnamed.UpdateData updateData) {
        this.mode = 0;
        this.update = updateData;
    }

    @Override
    public final void invoke(java.lang.Object arg) {
        switch (this.mode) {
            case 0:
                unnamed.RequestEvent event = (unnamed.RequestEvent) arg;
                unnamed.RequestPair pair = event.pair;
                // Events without a pair pass through unchanged.
                if (pair != null) {
                    unnamed.RequestInfo requestInfo = (unnamed.RequestInfo) pair.info;
                    // Fill in the size from the update when it is still unset.
                    if (requestInfo.width == -1) {
                        unnamed.RequestBuilder builder = requestInfo.buildUpon();
                        builder.width = this.update.width;
                        builder.height = this.update.height;
                        // The pair is rebuilt with the same extra and label rather than changed in
                        // place.
                        unnamed.RequestInfo requestInfo2 = new unnamed.RequestInfo(builder);
                        event.pair = new unnamed.RequestPair(requestInfo2, pair.extra, (java.lang.String) pair.label);
                    }
                }
                int width = this.update.width;
                return;
            default:
                ((unnamed.UpdateListener) arg).onUpdate(this.update);
                return;
        }
    }

    /**
     * Selects mode 1, which forwards the update to each listener passed in.
     */
    public ResultConsumer(unnamed.UpdateData updateData) {
        super();
        this.mode = 1;
        this.update = updateData;
    }
}
