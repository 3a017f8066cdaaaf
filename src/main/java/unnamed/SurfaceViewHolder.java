/*
 * Creates an mi3 from the context and config, adds a SurfaceCallback for the config to its holder,
 * and on API 25 and lower also sets media-overlay Z order on it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class SurfaceViewHolder implements SurfaceHost {
   public final mi3 surfaceView;

   public SurfaceViewHolder(Context context, SurfaceConfig config) {
      this.surfaceView = new mi3(context, config);
      this.surfaceView.getHolder().addCallback(new SurfaceCallback(config, 1));
      if (Build.VERSION.SDK_INT <= 25) {
         this.surfaceView.setZOrderMediaOverlay(true);
      }

   }
}
