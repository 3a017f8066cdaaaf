package unnamed;

import android.app.Activity;

/** A fragment that LifecycleCallbacks are added to by key and relayed the activity's lifecycle. */
public interface LifecycleHost {
    void addCallback(String key, LifecycleCallback callback);

    LifecycleCallback getCallback(Class type, String key);

    Activity getHostActivity();
}
