/*
 * MainActivity variant whose getPlace reports the place music.
 */
package org.renlebex.android;

public final class MusicWindow extends MainActivity {
    public final String placeName = "music";

    @Override
    public final String getPlace() {
        return placeName;
    }
}
