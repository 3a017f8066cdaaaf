package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Decoded subtitles held as a list of timed cues. */
public final class ByteResult implements DecodeResult {
    public final List timedCues;

    public ByteResult(List timedCues) {
        this.timedCues = timedCues;
    }

    /** The cues of every entry that starts at or before the time and has not ended by then. */
    @Override
    public List getCues(long timeUs) {
        ArrayList result = new ArrayList();
        for (Object item : timedCues) {
            TimedCues cues = (TimedCues) item;
            if (cues.startTimeUs <= timeUs
                    && (cues.endTimeUs == -9223372036854775807L || timeUs < cues.endTimeUs)) {
                result.addAll(cues.cues);
            }
        }
        return result;
    }
}
