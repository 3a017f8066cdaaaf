package unnamed;

import android.content.Context;

/** The device state channel's host: the context it reads battery, ringer and Do Not Disturb from. */
public final class DeviceStateHandler {
    public final Context context;

    public DeviceStateHandler(Context context) {
        this.context = context;
    }
}
