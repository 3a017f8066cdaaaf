/*
 * A MainActivity entry point that reports "email" as its place.
 */
package org.renlebex.android;

public final class EmailWindow extends MainActivity {
    public final String place;

    public EmailWindow() {
        place = "email";
    }

    @Override
    public final String getPlace() {
        return place;
    }
}
