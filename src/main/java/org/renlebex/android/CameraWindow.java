/*
 * A MainActivity entry point that reports "camera" as its place.
 */
package org.renlebex.android;

public final class CameraWindow extends MainActivity {
    public final String place;

    public CameraWindow() {
        place = "camera";
    }

    @Override
    public final String getPlace() {
        return place;
    }
}
