package unnamed;

import android.media.AudioFormat;

/** The media settings of a recorder; audioSpec is the format its sound is recorded in. */
public final class MediaSpecHolder {
    public final AudioFormat audioSpec;

    public MediaSpecHolder(AudioFormat audioSpec) {
        this.audioSpec = audioSpec;
    }
}
