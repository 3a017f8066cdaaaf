package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/** The SurfaceView of a SurfaceViewHolder; it keeps the config its surface is recorded in. */
public final class mi3 extends SurfaceView {
    public final SurfaceConfig config;

    public mi3(Context context, SurfaceConfig config) {
        super(context);
        this.config = config;
    }
}
