// Stand-in for io.flutter.view.TextureRegistry (Flutter embedding): only the members this app calls.
package io.flutter.view;

import android.graphics.SurfaceTexture;

public interface TextureRegistry {
    /** A texture registered with the Flutter engine, backed by a SurfaceTexture. */
    interface SurfaceTextureEntry {
        SurfaceTexture surfaceTexture();
    }
}
