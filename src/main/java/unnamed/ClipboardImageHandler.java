package unnamed;

import android.app.Activity;

/** The clipboard image channel's host: the activity whose cache and clipboard it uses. */
public final class ClipboardImageHandler {
    public final Activity activity;

    public ClipboardImageHandler(Activity activity) {
        this.activity = activity;
    }
}
