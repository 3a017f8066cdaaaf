// Stand-in for com.apparence.camerawesome.cameraX.CameraAwesomeX (camerawesome Flutter plugin): only the members this app calls.
package com.apparence.camerawesome.cameraX;

import android.app.Activity;

import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.List;

import unnamed.LocationClient;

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
}
