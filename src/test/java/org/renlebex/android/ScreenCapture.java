package org.renlebex.android;

import android.content.Intent;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The device's screen capture, which Robolectric does not have. The system's side of a screen projection: the token
 * (IMediaProjection) that the system's consent dialog hands back in its result intent (EXTRA_MEDIA_PROJECTION), on
 * which Android's own MediaProjectionManager.getMediaProjection, MediaProjection and (through Robolectric's display
 * manager) createVirtualDisplay run; and the device's recorder writing its file (Recorder: Robolectric's
 * MediaRecorder writes none; register it as a shadow).
 */
public final class ScreenCapture {
    /** The app's projection, as the system holds it once the app started it; null when none or stopped. */
    static IMediaProjectionCallback projection;

    private ScreenCapture() {
    }

    /** The result intent of the system's consent dialog when the user allows the capture. */
    static Intent consent() {
        Binder token = new Binder();
        IMediaProjection system = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder": return token;
                        case "start": projection = (IMediaProjectionCallback) args[0]; return null;
                        case "stop": stopped(); return null;
                        case "canProjectAudio":
                        case "canProjectVideo":
                        case "isValid": return true;
                        case "canProjectSecureVideo": return false;
                        case "applyVirtualDisplayFlags": return args[0];
                        case "getTaskId": return -1;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "toString": return "screen capture";
                        default: return null;
                    }
                });
        token.attachInterface(system, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        return new Intent().putExtras(extras);
    }

    /** The user stops the capture from the system (the status bar's cast chip): the app's projection is told. */
    static void stopFromSystem() throws Exception {
        stopped();
    }

    private static void stopped() throws android.os.RemoteException {
        IMediaProjectionCallback app = projection;
        projection = null;
        if (app != null) {
            app.onStop();
        }
    }

    /**
     * The device's MediaRecorder: as Robolectric's, and writing its output file (an MP4 header) once it starts
     * recording into a file named by path, as the device's recorder does.
     */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            super.start();
            if (getOutputPath() != null) {
                try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                    // ftyp box: size 24, major brand mp42, version 0, compatible brands isom and mp42
                    out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
                            'i', 's', 'o', 'm', 'm', 'p', '4', '2'});
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
