package org.renlebex.android;

/**
 * The Storage folder as its own top-level window.
 */
public final class StorageWindow extends MainActivity {
    public final String place = "storage";

    /**
     * Overrides getPlace so this window reports the storage place.
     */
    @Override public String getPlace() { return place; }
}
