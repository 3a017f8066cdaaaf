/*
 * A MainActivity entry point that reports "contacts" as its place.
 */
package org.renlebex.android;

public final class ContactsWindow extends MainActivity {
    public final String place;

    public ContactsWindow() {
        place = "contacts";
    }

    @Override
    public final String getPlace() {
        return place;
    }
}
