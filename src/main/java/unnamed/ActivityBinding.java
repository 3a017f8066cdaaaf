package unnamed;

import android.app.Activity;

/** Something that works inside an activity and is told which one it is. */
public interface ActivityBinding {
    void bindActivity(Activity activity);
}
