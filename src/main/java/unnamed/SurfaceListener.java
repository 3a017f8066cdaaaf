/*
 * Routes texture view events to the target by kind. For kind 0 the target is a ZoomController: it
 * starts its camera session once the texture exists and recomputes its transform when the size
 * changes. Other kinds throw on those events.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/** A texture view listener, told apart by kind: 0 feeds the selfie bubble's camera preview. */
public final class SurfaceListener implements TextureView.SurfaceTextureListener {
    /**
     * This is cast per kind; for kind 0 it must be a ZoomController, or the cast throws.
     */
    public final Object target;
    public final int kind;

    public SurfaceListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        switch (kind) {
            case 0:
                ((ZoomController) target).createSession();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        switch (kind) {
            case 0:
                ((ZoomController) target).updateTransform();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The view releases the texture itself.
        return true;
    }

    /**
     * Called for each new frame; kind 0 needs nothing per frame.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
