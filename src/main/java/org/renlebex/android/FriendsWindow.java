/*
 * A MainActivity entry point that reports "them" as its place.
 */
package org.renlebex.android;

public final class FriendsWindow extends MainActivity {
    public final String place;

    public FriendsWindow() {
        place = "them";
    }

    @Override
    public final String getPlace() {
        return place;
    }
}
