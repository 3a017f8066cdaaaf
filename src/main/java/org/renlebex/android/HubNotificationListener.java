/*
 * Mirrors posted and removed status-bar notifications into HubStore.INSTANCE, and replays the
 * whole active set when the listener connects. It asks BackgroundSync to start after connecting
 * and after each non-ongoing notification from another package. HubStore exceptions are caught and
 * dropped, so they never propagate out of a listener callback.
 */
package org.renlebex.android;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import unnamed.BackgroundSync;
import unnamed.HubStore;
import unnamed.ObjectEquality;

public final class HubNotificationListener extends NotificationListenerService {
    @Override
    public final void onNotificationPosted(StatusBarNotification notification) {
        notification.getClass();
        try {
            HubStore.INSTANCE.onNotificationPosted(this, notification);
        } catch (Exception ignored) {}
        // Notifications from this app and ongoing ones are still stored above, but they do not
        // start a sync from here.
        if (!ObjectEquality.areEqual(notification.getPackageName(), getPackageName()) && !notification.isOngoing()) {
            BackgroundSync.postStart(this, false);
        }
    }

    @Override
    public final void onListenerConnected() {
        try {
            StatusBarNotification[] active = this.getActiveNotifications();
            // A null active list is treated as empty, so the sync below still starts.
            if (active == null) active = new StatusBarNotification[0];
            for (StatusBarNotification element : active) {
                HubStore.INSTANCE.onNotificationPosted(this, (StatusBarNotification)element);
            }
        } catch (Exception ignored) {}
        BackgroundSync.postStart(this, false);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification notification, RankingMap rankingMap, int reason) {
        notification.getClass();
        rankingMap.getClass();
        try {
            HubStore.INSTANCE.onNotificationRemoved(this, notification, reason);
        } catch (Exception ignored) {}
    }
}
