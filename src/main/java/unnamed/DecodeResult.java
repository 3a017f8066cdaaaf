package unnamed;

import java.util.List;

/** Decoded subtitles: the cues showing at a time. */
public interface DecodeResult {
    List getCues(long timeUs);
}
