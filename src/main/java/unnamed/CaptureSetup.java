package unnamed;

import android.util.Range;

/** The repeating capture of a session: its template and expected frame rate range. */
public final class CaptureSetup {
    public final int c;
    public final Range range;

    public CaptureSetup(int template, Range range) {
        this.c = template;
        this.range = range;
    }

    public Range a() {
        return range;
    }
}
