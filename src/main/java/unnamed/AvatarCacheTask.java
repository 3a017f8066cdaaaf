package unnamed;

import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

/** Kind 2: caches a conversation's avatar from the sender's icon or the large icon, off the main thread. */
public final class AvatarCacheTask implements Runnable {
    public final Context context;
    public final String key;
    public final String pkg;
    public final IconCompat senderIcon;
    public final Icon largeIcon;
    public final int kind;

    public AvatarCacheTask(Context context, String key, String pkg, IconCompat senderIcon, Icon largeIcon, int kind) {
        this.context = context;
        this.key = key;
        this.pkg = pkg;
        this.senderIcon = senderIcon;
        this.largeIcon = largeIcon;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            HubStore.INSTANCE.cacheAvatar(context, key, pkg, senderIcon, largeIcon);
        } catch (Exception ignored) {
            // A failed avatar leaves the earlier one in place.
        }
    }
}
