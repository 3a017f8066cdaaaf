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

    /** A new 4x4 identity matrix. */
    public static float[] createIdentityMatrix() {
        float[] matrix = new float[16];
        android.opengl.Matrix.setIdentityM(matrix, 0);
        return matrix;
    }

    /** Fails when GL reports an error, naming every pending one. */
    public static void checkGlError() {
        StringBuilder errors = new StringBuilder();
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            if (errors.length() > 0) {
                errors.append('\n');
            }
            errors.append("glError: ").append(android.opengl.GLU.gluErrorString(error));
        }
        if (errors.length() > 0) {
            throw new IllegalStateException(errors.toString());
        }
    }

    /** Binds the framebuffer fboId and sets the viewport to width x height. */
    public static void focusFramebuffer(int fboId, int width, int height) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        checkGlError();
        GLES20.glViewport(0, 0, width, height);
        checkGlError();
    }

    /** Clears the bound framebuffer to transparent black. */
    public static void clearFramebuffer() {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        checkGlError();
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
