/*
 * MainActivity variant whose getPlace reports the place messages.
 */
package org.renlebex.android;

public final class MessagingWindow extends MainActivity {
    public final String placeName = "messages";

    @Override
    public final String getPlace() {
        return placeName;
    }
}
