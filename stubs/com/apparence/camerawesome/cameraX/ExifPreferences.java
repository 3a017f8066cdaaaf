// Stand-in for com.apparence.camerawesome.cameraX.ExifPreferences (camerawesome Flutter plugin): only the members this app calls.
package com.apparence.camerawesome.cameraX;

/** Exif settings of saved pictures: enabled when the GPS location is to be saved with them. */
public class ExifPreferences {
    public boolean enabled;
}
