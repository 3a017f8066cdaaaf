package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.renlebex.android.AlarmWindow;
import org.renlebex.android.CameraWindow;
import org.renlebex.android.CommandClientWindow;
import org.renlebex.android.ContactsWindow;
import org.renlebex.android.EmailWindow;
import org.renlebex.android.FriendsWindow;
import org.renlebex.android.MapWindow;
import org.renlebex.android.MessagingWindow;
import org.renlebex.android.MusicWindow;
import org.renlebex.android.StorageWindow;

/**
 * The places and their windows. Each place has a launcher icon, an activity alias named
 * org.renlebex.android.icon.<window class's simple name> that opens MainActivity; MainActivity
 * routes it to the place's window, which runs in a task of its own.
 */
public final class PlaceIcons {
    public static final String ICON_PREFIX = "org.renlebex.android.icon.";

    /** The place each activity class showed last, by class name; kept while the process lives. */
    public static final Map LAST_PLACES = new ConcurrentHashMap();

    private static final Map<String, Class> WINDOWS = new LinkedHashMap<>();

    static {
        WINDOWS.put("alarm", AlarmWindow.class);
        WINDOWS.put("camera", CameraWindow.class);
        WINDOWS.put("commands", CommandClientWindow.class);
        WINDOWS.put("contacts", ContactsWindow.class);
        WINDOWS.put("email", EmailWindow.class);
        WINDOWS.put("them", FriendsWindow.class);
        WINDOWS.put("map", MapWindow.class);
        WINDOWS.put("messages", MessagingWindow.class);
        WINDOWS.put("music", MusicWindow.class);
        WINDOWS.put("storage", StorageWindow.class);
    }

    private PlaceIcons() {
    }

    /** The places in order, each as a Pair2 of the place and its window class. */
    public static final java.util.List PLACES = new java.util.ArrayList();

    static {
        for (Map.Entry<String, Class> entry : WINDOWS.entrySet()) {
            PLACES.add(new Pair2(entry.getKey(), entry.getValue()));
        }
    }

    /**
     * Opens the place's window in a task of its own. Answers whether it was started: false for an
     * unknown place or when the activity cannot be started.
     */
    public static Boolean isOpen(Activity activity, String place) {
        Class window = classForPlace(place);
        if (window == null) {
            return false;
        }
        try {
            activity.startActivity(new Intent(activity, window).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Class classForPlace(String place) {
        return WINDOWS.get(place);
    }

    /**
     * Opens the window that a place icon's intent names. Answers whether the intent was such an
     * icon's and was handed on; the window's own intents stay with it.
     */
    public static boolean routeIntent(Activity activity, Intent intent) {
        ComponentName component = intent != null ? intent.getComponent() : null;
        String name = component != null ? component.getClassName() : null;
        if (name == null || !name.startsWith(ICON_PREFIX)) {
            return false;
        }
        String simpleName = name.substring(ICON_PREFIX.length());
        for (Class window : WINDOWS.values()) {
            if (window.getSimpleName().equals(simpleName)) {
                if (window == activity.getClass()) {
                    return false;
                }
                activity.startActivity(new Intent(activity, window).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
        }
        return false;
    }
}
