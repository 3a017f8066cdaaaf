/*
 * A MainActivity entry point that reports "alarm" as its place.
 */
package org.renlebex.android;

public final class AlarmWindow extends MainActivity {
    public final String place;

    public AlarmWindow() {
        place = "alarm";
    }

    @Override
    public final String getPlace() {
        return place;
    }
}
