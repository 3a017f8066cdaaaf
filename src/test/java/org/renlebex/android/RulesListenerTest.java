package org.renlebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.NotificationRules;

/** Notification rules, as the rules listener service applies them to a posted notification. */
@RunWith(RobolectricTestRunner.class)
public class RulesListenerTest {
    private final Host host = new Host();

    private StatusBarNotification posted(String title, String text) {
        Notification n = new Notification.Builder(host.app, "x").setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(title).setContentText(text).build();
        return new StatusBarNotification("com.example.chat", "com.example.chat", 9, null, Process.myUid(), 0, 0, n,
                Process.myUserHandle(), System.currentTimeMillis());
    }

    @Test
    public void aMatchingRuleIsAppliedAndRecorded() throws Exception {
        host.app.getSharedPreferences("notifman", Context.MODE_PRIVATE).edit().putString("rules",
                "[{\"enabled\":true,\"action\":\"dismiss\",\"match\":{\"senders\":[\"alice\"]}},"
                        + "{\"enabled\":false,\"action\":\"speak\",\"match\":{}}]").commit();
        NotificationRules.rulesLoaded = false;
        NotificationRulesListener listener = Robolectric.buildService(NotificationRulesListener.class).create().get();
        int before = NotificationRules.history.size;
        listener.onNotificationPosted(posted("Bob", "Hi"));
        assertEquals(before, NotificationRules.history.size);
        listener.onNotificationPosted(posted("Alice", "Lunch?"));
        assertEquals(before + 1, NotificationRules.history.size);
        Map last = (Map) NotificationRules.history.get(NotificationRules.history.size() - 1);
        assertEquals("dismiss", last.get("action"));
        assertTrue(((String) last.get("title")).contains("Alice"));
    }
}
