package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/** GL helpers of the video renderer. */
public final class GlHelper {
    private GlHelper() {
    }

    /** Enables or disables the external texture target for the texture id. */
    public static void setEnabled(int texture, boolean enabled) {
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        if (enabled) {
            GLES20.glEnable(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        } else {
            GLES20.glDisable(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        }
    }

    /** Fails when the surface is missing or EGL reports an error. */
    public static void check(EGLSurface surface) {
        if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("No EGL surface");
        }
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            throw new IllegalStateException("EGL error " + error);
        }
    }
}
