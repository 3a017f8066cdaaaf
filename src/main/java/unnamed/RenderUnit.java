package unnamed;

/**
 * A renderer in a playback slot. state is 0 disabled, 1 enabled, 2 started. The renderer reads
 * from source; readPosition is Long.MIN_VALUE once the source has been read to its end.
 */
public abstract class RenderUnit {
    public int state;
    public boolean sourceFinal;
    public final InputHolder inputHolder = new InputHolder();
    public StreamSource source;
    public RequestInfo[] sourceFormats;
    /** What the renderer is bound to while enabled (its output or clock), or null. */
    public Object boundResource;
    public long readPosition;
    public long sourceOffset;

    /** Whether the current source has been read to its end. */
    public final boolean isSourceRead() {
        return readPosition == Long.MIN_VALUE;
    }

    /** Switches to a new source; the old one must not have been marked final. */
    public final void replaceSource(RequestInfo[] formats, StreamSource source, long startPositionUs, long offsetUs, PeriodId periodId) {
        Preconditions2.checkState(!sourceFinal);
        this.source = source;
        if (readPosition == Long.MIN_VALUE) {
            readPosition = startPositionUs;
        }
        this.sourceFormats = formats;
        this.sourceOffset = offsetUs;
        onSourceChanged(formats, startPositionUs, offsetUs, periodId);
    }

    /** Resets a disabled renderer. */
    public final void reset() {
        Preconditions2.checkState(state == 0);
        inputHolder.clear();
        onReset();
    }

    public abstract boolean isEnded();

    /** Called when the renderer starts; renderers with nothing to start keep it empty. */
    public void onStart() {
    }

    /** Called when the renderer stops. */
    public void onStop() {
    }

    /** Called when the renderer is disabled. */
    public void onRelease() {
    }

    /** Called by reset. */
    public void onReset() {
    }

    /** Called when replaceSource switched the source. */
    public void onSourceChanged(RequestInfo[] formats, long startPositionUs, long offsetUs, PeriodId periodId) {
    }
}
