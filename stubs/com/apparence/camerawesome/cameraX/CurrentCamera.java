// Stand-in for the camerawesome plugin's hold on the camera it has bound: only the members this app calls.
package com.apparence.camerawesome.cameraX;

/** The camera the plugin has bound its use cases to, null while none is. */
public class CurrentCamera {
    public volatile Object camera;

    public Object current() {
        return camera;
    }
}
