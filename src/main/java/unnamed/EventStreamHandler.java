/*
 * Stream subscriber that keeps the event sink passed to onListen and lets go of it in onCancel.
 * Every mode stores the sink the same way.
 */
package unnamed;

public final class EventStreamHandler implements StreamSubscriber {

    public final int mode;
    public DialerLauncher sink;

    public EventStreamHandler(int i) {
        this.mode = i;
    }

    @Override // unnamed.StreamSubscriber
    public final void onCancel(Object obj) {
        // Only mode 0 signals end-of-stream to the held sink before clearing it. A second cancel,
        // or a cancel before any listen, finds null and does nothing.
        switch (this.mode) {
            case 0:
                DialerLauncher dialerLauncher = this.sink;
                if (dialerLauncher != null) {
                    dialerLauncher.endOfStream();
                    this.sink = null;
                    break;
                }
                break;
            case 1:
                this.sink = null;
                break;
            default:
                this.sink = null;
                break;
        }
    }

    @Override // unnamed.StreamSubscriber
    public final void onListen(Object obj, DialerLauncher eventOutput) {
        switch (this.mode) {
            case 0:
                this.sink = (DialerLauncher) eventOutput;
                break;
            case 1:
                this.sink = (DialerLauncher) eventOutput;
                break;
            default:
                this.sink = (DialerLauncher) eventOutput;
                break;
        }
    }
}
