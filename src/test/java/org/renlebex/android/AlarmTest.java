/*
 * Drives the app through scripted host commands and checks the alarm, reminder, device,
 * do-not-disturb and clipboard channels. It does this by searching the output lines and by
 * inspecting the shadowed system services. Each test starts with launch, then issues channel
 * calls, broadcasts to receivers and taps on notification actions. The assertions look at the
 * answers, at notification posts and cancels, at scheduled alarms and at the alarm_clock
 * preferences.
 */
package org.renlebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The alarm channel, reminders and ActionHandler's other channels, through the start. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * A fresh host serves each test, because JUnit makes a new instance for every test method. run
     * takes script lines and returns the lines they produced.
     */
    private final Host host = new Host();

    /**
     * Returns the first output line that contains text, or null when none does. assertNull on the
     * result therefore checks that no line has the text.
     */
    private static String line(List<String> out, String text) {
        for (String line : out) {
            if (line.contains(text)) {
                return line;
            }
        }
        return null;
    }

    @Test
    public void syncedAlarmsAreScheduledRingAndSnooze() throws Exception {
        // Of the three alarms, only the enabled ones (a and b) get scheduled. The second sync,
        // whose alarms value is a string, answers with a cast error and leaves the two scheduled
        // alarms in place.
        List<String> out = host.run("launch",
                "call org.renlebex.android/alarm sync {\"alarms\":[{\"id\":\"a\",\"\":\"a\",\"hour\":7,\"minute\":30,\"days\":[1,2,3,4,5],\"enabled\":true,\"label\":\"Work\"},"
                        + "{\"id\":\"b\",\"\":\"b\",\"hour\":9,\"minute\":0,\"enabled\":true,\"label\":\"Gym\",\"snooze\":5},{\"id\":\"c\",\"\":\"c\",\"hour\":10,\"minute\":0,\"enabled\":false}]}",
                "call org.renlebex.android/alarm sync {\"alarms\":\"not a list\"}");
        assertNotNull(line(out, "answer {\"next\":"));
        assertNotNull(line(out, "error error class java.lang.String cannot be cast"));
        AlarmManager alarms = host.app.getSystemService(AlarmManager.class);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());

        // Firing alarm b starts the ring service and posts notification 7501 on the alarms channel
        // with b's label. The fired call then lists b.
        out = host.run("broadcast AlarmReceiver org.renlebex.android.ALARM_FIRE {\"alarmKind\":\"alarm\",\"alarmId\":\"b\"}",
                "call org.renlebex.android/alarm fired");
        assertNotNull(line(out, "started .AlarmRingService"));
        assertNotNull(line(out, "notification 7501 [alarms] Gym"));
        assertNotNull(line(out, "answer [\"b\"]"));

        // The snooze minutes arrive wrapped as {"int":5}. The stored time must be now plus 5 ×
        // 60000 = 300000 ms, with a minute of slack for the time the test itself takes.
        out = host.run("broadcast AlarmReceiver org.renlebex.android.ALARM_SNOOZE {\"alarmKind\":\"alarm\",\"alarmId\":\"b\",\"alarmLabel\":\"Gym\",\"alarmSnooze\":{\"int\":5}}");
        assertNotNull(line(out, "notification 7501 cancelled"));
        JSONObject snoozes = new JSONObject(host.app.getSharedPreferences("alarm_clock", Context.MODE_PRIVATE).getString("snoozes", "{}"));
        long at = snoozes.getJSONObject("b").getLong("at");
        assertTrue(Math.abs(at - System.currentTimeMillis() - 5 * 60_000L) < 60_000L);
    }

    @Test
    public void theFullScreenAlarmSnoozesFromItsButton() throws Exception {
        // The fullscreen tap on notification 7501 opens AlarmActivity; its Snooze button is then
        // found in the view tree and clicked.
        host.run("launch",
                "call org.renlebex.android/alarm sync {\"alarms\":[{\"id\":\"b\",\"\":\"b\",\"hour\":9,\"minute\":0,\"enabled\":true,\"label\":\"Gym\",\"snooze\":7}]}",
                "broadcast AlarmReceiver org.renlebex.android.ALARM_FIRE {\"alarmKind\":\"alarm\",\"alarmId\":\"b\"}",
                "tap 7501 fullscreen");
        assertTrue(host.current.get() instanceof AlarmActivity);
        android.view.View snooze = findButton(host.current.get().getWindow().getDecorView(), "Snooze");
        snooze.performClick();
        // The output of resume is where the cancel of notification 7501 must appear. After it, the
        // activity must be finishing and a snooze for b must be stored.
        List<String> out = host.run("resume");
        assertNotNull(line(out, "notification 7501 cancelled"));
        assertTrue(host.current.get().isFinishing());
        JSONObject snoozes = new JSONObject(host.app.getSharedPreferences("alarm_clock", Context.MODE_PRIVATE).getString("snoozes", "{}"));
        assertTrue(snoozes.has("b"));
    }

    /**
     * Searches depth-first, in child order, for the first Button whose text equals text, and
     * returns null when there is none.
     */
    private static android.view.View findButton(android.view.View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findButton(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void remindersFireAndAnswerDoneAndSnooze() throws Exception {
        // Both reminders fire. r1's notification is tagged from its key with id 1 and shows its
        // title and body on the reminders channel.
        List<String> out = host.run("launch",
                "call org.renlebex.android/alarm reminders {\"items\":[{\"key\":\"r1\",\"\":1900000000000,\"title\":\"Call mum\",\"body\":\"Sunday\",\"action\":\"send\"},{\"key\":\"r2\",\"\":1900000500000,\"title\":\"Bins\"}]}",
                "broadcast ReminderReceiver org.renlebex.android.REMINDER_FIRE {\"reminderKey\":\"r1\",\"reminderKind\":\"reminder\"}",
                "broadcast ReminderReceiver org.renlebex.android.REMINDER_FIRE {\"reminderKey\":\"r2\",\"reminderKind\":\"reminder\"}");
        assertNotNull(line(out, "notification truly-reminder-r1:1 [reminders] Call mum | Sunday"));
        // Four actions follow: tapping r1's send action, snoozing r2, firing r2 again and marking
        // it done. Each one reports a reminderEvent line with the key and the event, and
        // afterwards no notification is left active.
        out = host.run("tap truly-reminder-r1:1 send", "tap truly-reminder-r2:1 Snooze",
                "broadcast ReminderReceiver org.renlebex.android.REMINDER_FIRE {\"reminderKey\":\"r2\",\"reminderKind\":\"reminder\"}",
                "tap truly-reminder-r2:1 Done");
        assertNotNull(line(out, "reminderEvent {\"key\":\"r1\",\"event\":\"send\""));
        assertNotNull(line(out, "reminderEvent {\"key\":\"r2\",\"event\":\"snooze\""));
        assertNotNull(line(out, "reminderEvent {\"key\":\"r2\",\"event\":\"done\""));
        assertEquals(0, host.app.getSystemService(NotificationManager.class).getActiveNotifications().length);
    }

    @Test
    public void deviceChannelsAnswer() throws Exception {
        // The state call reports a normal ringer and hasAccess answers false. writeImage puts the
        // given PNG bytes on the clipboard as a content URI under the app's clip path.
        List<String> out = host.run("launch", "call org.renlebex.android/device_state state",
                "call org.renlebex.android/dnd hasAccess", "call org.renlebex.android/dnd setFilter {\"filter\":2}",
                "call org.renlebex.android/clipboard writeImage {\"bytes\":{\"base64\":\"iVBORw0KGgo=\"},\"mime\":\"image/png\"}");
        assertNotNull(line(out, "\"ringerMode\":\"normal\""));
        assertNotNull(line(out, "answer false"));
        ClipboardManager clipboard = host.app.getSystemService(ClipboardManager.class);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getUri().toString().startsWith("content://org.renlebex.android.mmsfiles/clip/picture-"));
        // No output line may mention failed, which also covers setFilter, whose answer is not
        // checked otherwise.
        assertNull(line(out, "failed"));
    }
}
