// Stand-in for com.apparence.camerawesome.cameraX.CameraAwesomeX (camerawesome Flutter plugin): only the members this app calls.
package com.apparence.camerawesome.cameraX;

import android.app.Activity;

/** The camera plugin: c is the activity it is attached to, null when detached. */
public class CameraAwesomeX {
    public Activity c;
}
