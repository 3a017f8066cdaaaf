/*
 * MainActivity variant whose getPlace reports the place map.
 */
package org.renlebex.android;

public final class MapWindow extends MainActivity {
    public final String placeName = "map";

    @Override
    public final String getPlace() {
        return placeName;
    }
}
