package unnamed;

import android.content.Context;
import android.media.MediaRecorder;

/** Makes a MediaRecorder bound to a context (API 31 and later). */
public final class RecorderFactory {
    private RecorderFactory() {
    }

    public static MediaRecorder create(Context context) {
        return new MediaRecorder(context);
    }
}
