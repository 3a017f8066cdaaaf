/*
 * Drives notification rules in two ways. Some tests send host.run lines that set rules over the
 * notification_rules channel and post chats. Others build NotificationRulesListener with
 * Robolectric and hand it StatusBarNotifications directly, after storing rules as JSON in the
 * notifman preferences and clearing NotificationRules.rulesLoaded. Results are read from
 * NotificationRules.history, the shown notifications and their channels, the shadow speech engine,
 * broadcast reply intents, and snooze requests kept by a shadow. Delayed actions are checked by
 * advancing the main looper's clock to just before and just after the expected time.
 */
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

    /**
     * Posts as com.example.chat with id 9 under the test's own uid and user. Rules with lowercase
     * senders are expected to match the capitalised title given here.
     */
    private StatusBarNotification posted(String title, String text) {
        Notification n = new Notification.Builder(host.app, "x").setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(title).setContentText(text).build();
        return new StatusBarNotification("com.example.chat", "com.example.chat", 9, null, Process.myUid(), 0, 0, n,
                Process.myUserHandle(), System.currentTimeMillis());
    }

    @Test
    public void rulesSetFromTheChannelActOnChatsAndADismissCanBeUndone() throws Exception {
        // Each channel line names the authority, then a method and its JSON argument; setRules,
        // history and undo all take this form.
        String rules = "call org.renlebex.android/notification_rules ";
        java.util.List<String> out = host.run("launch",
                rules + "setRules {\"rules\":[{\"action\":\"dismiss\",\"match\":{\"senders\":[\"ann\"]}},{\"action\":\"customAlert\",\"match\":{\"senders\":[\"bob\"]}}]}",
                "chat org.telegram.messenger 5 Ann [{\"sender\":\"Ann\",\"text\":\"Lunch?\"}]", "chat com.whatsapp 6 Bob [{\"sender\":\"Bob\",\"text\":\"Call me\"}]",
                rules + "history", rules + "undo {\"undoKey\":\"nope\"}");
        // setRules is expected to answer 2 for the two rules it was given. The whole output is
        // printed if this fails.
        assertTrue(out.toString(), Host.has(out, "answer 2"));
        // Bob's customAlert shows his message on the notifman_alerts channel as title | text.
        assertTrue(Host.has(out, "[notifman_alerts] Bob | Call me"));
        assertTrue(Host.has(out, "\"title\":\"Ann\",\"text\":\"Lunch?\",\"action\":\"dismiss\""));
        // An unknown undo key is answered false, on the last output line.
        assertTrue(out.get(out.size() - 1).endsWith("answer false"));
        // History ends with Ann's dismiss followed by Bob's alert, so the second-last entry holds
        // the key that undoes Ann's dismiss.
        String undoKey = (String) ((Map) NotificationRules.history.get(NotificationRules.history.size() - 2)).get("undoKey");
        out = host.run(rules + "undo {\"undoKey\":\"" + undoKey + "\"}");
        // Undoing with that key answers true and shows Ann's message again.
        assertTrue(out.toString(), Host.has(out, "answer true") && Host.has(out, "Ann | Lunch?"));
    }

    @Test
    public void aMatchingRuleIsAppliedAndRecorded() throws Exception {
        host.app.getSharedPreferences("notifman", Context.MODE_PRIVATE).edit().putString("rules",
                "[{\"enabled\":true,\"action\":\"dismiss\",\"match\":{\"senders\":[\"alice\"]}},"
                        + "{\"enabled\":false,\"action\":\"speak\",\"match\":{}}]").commit();
        NotificationRules.rulesLoaded = false;
        NotificationRulesListener listener = Robolectric.buildService(NotificationRulesListener.class).create().get();
        // Bob matches no sender and the second rule is disabled despite its empty match, so
        // history must not grow. Alice matches the lowercase alice, adding exactly one entry.
        int before = NotificationRules.history.size;
        listener.onNotificationPosted(posted("Bob", "Hi"));
        assertEquals(before, NotificationRules.history.size);
        listener.onNotificationPosted(posted("Alice", "Lunch?"));
        assertEquals(before + 1, NotificationRules.history.size);
        Map last = (Map) NotificationRules.history.get(NotificationRules.history.size() - 1);
        assertEquals("dismiss", last.get("action"));
        assertTrue(((String) last.get("title")).contains("Alice"));
    }

    /**
     * Lists each active notification as channel id, space, title and semicolon, e.g.
     * notifman_alerts Dave; so tests can search channels and titles in one string.
     */
    private String shown() {
        StringBuilder all = new StringBuilder();
        for (StatusBarNotification s : host.app.getSystemService(android.app.NotificationManager.class).getActiveNotifications()) {
            all.append(s.getNotification().getChannelId()).append(' ').append(s.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)).append(';');
        }
        return all.toString();
    }

    @Test
    public void speakAlertAndRemindActionsRunForTheirSenders() throws Exception {
        host.app.getSharedPreferences("notifman", Context.MODE_PRIVATE).edit().putString("rules",
                "[{\"action\":\"speak\",\"match\":{\"senders\":[\"carol\"]}},"
                        + "{\"action\":\"customAlert\",\"match\":{\"senders\":[\"dave\"]}},"
                        + "{\"action\":\"customAlert\",\"sound\":\"content://media/internal/audio/media/7\",\"match\":{\"senders\":[\"erin\"]}},"
                        + "{\"action\":\"remindMe\",\"repeatEverySeconds\":3,\"match\":{\"senders\":[\"frank\"]}}]").commit();
        NotificationRules.rulesLoaded = false;
        NotificationRulesListener listener = Robolectric.buildService(NotificationRulesListener.class).create().get();
        listener.onNotificationPosted(posted("Carol", "Hi"));
        // The test fires the shadow engine's init listener with SUCCESS itself. After that, the
        // spoken text is expected to be the title, a period, a space and the text.
        org.robolectric.shadows.ShadowTextToSpeech tts = org.robolectric.Shadows.shadowOf(unnamed.TextToSpeechHelper.INSTANCE.tts);
        tts.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        assertEquals("Carol. Hi", tts.getLastSpokenText());

        listener.onNotificationPosted(posted("Dave", "Call me"));
        // A customAlert rule without a sound posts on notifman_alerts.
        assertTrue(shown(), shown().contains("notifman_alerts") && shown().contains("Dave"));
        // An alert rule's own sound is the sound of the channel that its alert is posted on.
        listener.onNotificationPosted(posted("Erin", "Ring me"));
        android.app.NotificationManager manager = host.app.getSystemService(android.app.NotificationManager.class);
        // The capture takes what follows the last semicolon before " Erin;". For example,
        // "notifman_alerts Dave;X Erin;" yields X, the channel of Erin's alert.
        String erinChannel = shown().replaceAll(".*?([^;]*) Erin;.*", "$1");
        assertEquals("content://media/internal/audio/media/7", String.valueOf(manager.getNotificationChannel(erinChannel).getSound()));

        listener.onNotificationPosted(posted("Frank", "Bins"));
        // With repeatEverySeconds 3, nothing may show on notifman_reminders after 9 seconds of
        // main-looper time. Frank's reminder must show once the clock reaches 10.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9));
        assertTrue(shown(), !shown().contains("notifman_reminders"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(shown(), shown().contains("notifman_reminders") && shown().contains("Frank"));
    }

    /**
     * Collects the broadcasts sent to the reply action, in the order Robolectric recorded them.
     */
    private java.util.List<android.content.Intent> replies() {
        java.util.List<android.content.Intent> replies = new java.util.ArrayList<>();
        for (android.content.Intent intent : org.robolectric.Shadows.shadowOf(host.app).getBroadcastIntents()) {
            if ("com.example.chat.REPLY".equals(intent.getAction())) {
                replies.add(intent);
            }
        }
        return replies;
    }

    @Test
    public void autoReplyAnswersThroughTheNotificationsReplyActionAfterItsDelay() throws Exception {
        host.app.getSharedPreferences("notifman", Context.MODE_PRIVATE).edit().putString("rules",
                "[{\"action\":\"autoReply\",\"replyAfterSeconds\":2,\"replyText\":\"Driving, later\",\"match\":{\"senders\":[\"gina\"]}}]").commit();
        NotificationRules.rulesLoaded = false;
        NotificationRulesListener listener = Robolectric.buildService(NotificationRulesListener.class).create().get();
        // FLAG_MUTABLE lets the sender fill in RemoteInput results when it sends the intent; an
        // immutable one would ignore the fill-in.
        android.app.PendingIntent reply = android.app.PendingIntent.getBroadcast(host.app, 0, new android.content.Intent("com.example.chat.REPLY"),
                android.app.PendingIntent.FLAG_MUTABLE);
        // The reply action carries a RemoteInput keyed text, which is where the reply text is read
        // back.
        Notification n = new Notification.Builder(host.app, "x").setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle("Gina").setContentText("Where are you?")
                .addAction(new Notification.Action.Builder(null, "Reply", reply).addRemoteInput(new android.app.RemoteInput.Builder("text").build()).build()).build();
        listener.onNotificationPosted(new StatusBarNotification("com.example.chat", "com.example.chat", 11, null, Process.myUid(), 0, 0, n,
                Process.myUserHandle(), System.currentTimeMillis()));
        // With replyAfterSeconds 2, no reply has gone out after 4 seconds of main-looper time. One
        // more second sends it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(replies().isEmpty());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.content.Intent sent = replies().get(0);
        assertEquals("Driving, later", android.app.RemoteInput.getResultsFromIntent(sent).getCharSequence("text").toString());
    }

    /** Android's snoozing, which Robolectric lacks: the listener's snooze requests are kept. */
    @org.robolectric.annotation.Implements(android.service.notification.NotificationListenerService.class)
    public static class SnoozingListener extends org.robolectric.shadows.ShadowNotificationListenerService {
        /**
         * Static, so it outlives each listener and is cleared before the test that reads it. Each
         * entry is the notification key and the duration in milliseconds, joined by a space.
         */
        static final java.util.List<String> snoozed = new java.util.ArrayList<>();

        @org.robolectric.annotation.Implementation
        protected void snoozeNotification(String key, long durationMs) {
            snoozed.add(key + " " + durationMs);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = SnoozingListener.class)
    public void cooldownAndBatchSnoozeNotifications() throws Exception {
        host.app.getSharedPreferences("notifman", Context.MODE_PRIVATE).edit().putString("rules",
                "[{\"action\":\"cooldown\",\"withinSeconds\":60,\"match\":{\"senders\":[\"hank\"]}},"
                        + "{\"action\":\"batch\",\"batchAtHour\":30,\"match\":{\"senders\":[\"ivy\"]}}]").commit();
        NotificationRules.rulesLoaded = false;
        SnoozingListener.snoozed.clear();
        NotificationRulesListener listener = Robolectric.buildService(NotificationRulesListener.class).create().get();
        listener.onNotificationPosted(posted("Hank", "One"));
        // The first post from a cooldown sender is not snoozed.
        assertTrue(SnoozingListener.snoozed.toString(), SnoozingListener.snoozed.isEmpty());
        listener.onNotificationPosted(posted("Hank", "Two"));
        assertEquals(1, SnoozingListener.snoozed.size());
        // The second Hank post, within withinSeconds 60, is snoozed for the rest of the window.
        // Its duration, the second part of the entry, is expected to be over 59000 and at most
        // 60000 milliseconds.
        long cooldown = Long.parseLong(SnoozingListener.snoozed.get(0).split(" ")[1]);
        assertTrue(String.valueOf(cooldown), cooldown > 59000 && cooldown <= 60000);
        listener.onNotificationPosted(posted("Ivy", "Newsletter"));
        java.util.Calendar at = java.util.Calendar.getInstance();
        // Ivy's batch snooze is the second entry. With batchAtHour 30, beyond a day's hours, now
        // plus its duration is expected to land at hour 23.
        long batch = Long.parseLong(SnoozingListener.snoozed.get(1).split(" ")[1]);
        at.add(java.util.Calendar.MILLISECOND, (int) batch);
        assertEquals(23, at.get(java.util.Calendar.HOUR_OF_DAY));
    }
}
