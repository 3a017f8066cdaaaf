// Stand-in for com.apparence.camerawesome.cameraX.CameraAwesomeX (camerawesome Flutter plugin): only the members this app calls.
package com.apparence.camerawesome.cameraX;

import android.app.Activity;

import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.List;

import kotlinx.coroutines.DisposableHandle;

import unnamed.LocationClient;
import unnamed.PermissionsManager;
import unnamed.SensorEntry;

/** The camera plugin: c is the activity it is attached to, null when detached. */
public class CameraAwesomeX {
    public Activity c;
    /** The color filter matrix applied to saved pictures (20 numbers), null for none. */
    public List D0;
    /** The matrix that means "no filter"; a D0 equal to it is not applied. */
    public List E0;
    /** The fused location client used to tag saved pictures. */
    public LocationClient M;
    /** The exif settings of saved pictures. */
    public ExifPreferences Q = new ExifPreferences();
    /** Cancels pending location requests. */
    public CancellationTokenSource X = new CancellationTokenSource();
    /** The camera state: sound setting, video capture use cases and recordings. */
    public CameraXState H = new CameraXState();
    /** The plugin's permission requests. */
    public PermissionsManager L = new PermissionsManager();
    /** One entry per sensor of the current recording. */
    public List<SensorEntry> Y;
    /** What the current recording holds open, disposed when another starts. */
    public List<DisposableHandle> Z;
    /** The camera the use cases are bound to. */
    public CurrentCamera e = new CurrentCamera();
}
