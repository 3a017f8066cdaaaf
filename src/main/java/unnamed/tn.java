package unnamed;

import android.os.Handler;

/** Hands a video renderer's events to the player's listener (b) on the handler's thread (a). */
public final class tn {
    public final Handler a;
    public final af1 b;

    public tn(Handler a, af1 b) {
        this.a = a;
        this.b = b;
    }
}
