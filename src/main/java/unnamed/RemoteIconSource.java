package unnamed;

import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Loads an icon of another app as a drawable, or null when there is none. Kind 7 holds an
 * IconCompat (a person's icon), kind 8 a platform Icon (a notification's large icon).
 */
public final class RemoteIconSource implements GestureListener {
    public final int kind;
    public final Object icon;
    public final Context context;

    public RemoteIconSource(int kind, Object icon, Context context) {
        this.kind = kind;
        this.icon = icon;
        this.context = context;
    }

    @Override
    public Object invoke() {
        if (icon == null) {
            return null;
        }
        switch (kind) {
            case 7:
                return ((IconCompat) icon).toIcon(context).loadDrawable(context);
            default:
                return ((Icon) icon).loadDrawable(context);
        }
    }
}
