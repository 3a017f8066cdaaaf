/*
 * A MainActivity entry point that reports "commands" as its place.
 */
package org.renlebex.android;

public final class CommandClientWindow extends MainActivity {
    public final String place;

    public CommandClientWindow() {
        place = "commands";
    }

    @Override
    public final String getPlace() {
        return place;
    }
}
