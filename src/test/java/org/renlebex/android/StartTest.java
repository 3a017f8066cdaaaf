/*
 * Runs the start's jobs through Host as the start runs them: launch and later intents reaching the
 * Dart side, activity and permission results answering pending channel calls, SMS receivers
 * recording their outcome in a provider registered by the test, notifications for Truly calls and
 * screen sharing, media deletion, screen recording, mixing recordings, and reminders. Lines
 * starting "to dart" are messages sent over a channel to the Dart side, and "answer" lines are
 * results of channel calls. Where Host has no script line for a result, the test calls the
 * activity directly after setting its pending answer.
 */
package org.renlebex.android;

import static org.renlebex.android.Host.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ChannelMessenger;

/** The jobs of the start, each through Host as the start runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own Host.
     */
    private final Host host = new Host();

    @Test
    public void launchIntentsReachTheDartSideAndPlacesOpenTheirWindows() throws Exception {
        // The launch intent's SENDTO is kept as a pending action: the first pendingAction call
        // answers it and the second answers null, so it is handed out once. Intents that arrive
        // later go to the Dart side at once as action messages.
        List<String> out = host.run("launch android.intent.action.SENDTO smsto:5550100?body=x",
                "call org.renlebex.android/calls pendingAction",
                "call org.renlebex.android/calls pendingAction",
                "intent android.intent.action.VIEW sms:5550123 {\"sms_body\":\"hi\"}",
                "intent - - {\"chatKey\":\"c9\"}",
                "icon MusicWindow");
        assertTrue(has(out, "answer {\"kind\":\"sms\",\"number\":\"5550100\",\"uri\":\"smsto:5550100?body=x\",\"body\":null}"));
        assertTrue(has(out, "answer null"));
        // The body comes from the sms_body extra, while the uri keeps only the scheme and number.
        assertTrue(has(out, "to dart org.renlebex.android/calls action {\"kind\":\"sms\",\"number\":\"5550123\",\"uri\":\"sms:5550123\",\"body\":\"hi\"}"));
        assertTrue(has(out, "to dart org.renlebex.android/calls action {\"kind\":\"chat\",\"key\":\"c9\"}"));
        // The icon line starts MusicWindow, which then asks the places channel to show music, and
        // becomes the current activity.
        assertTrue(has(out, "started .MusicWindow"));
        assertTrue(has(out, "to dart org.renlebex.android/places show {\"place\":\"music\",\"window\":\"music\"}"));
        assertTrue(host.current.get() instanceof MusicWindow);
    }

    @Test
    public void activityResultsAnswerThePendingCall() throws Exception {
        // The role line comes without "held", and the result with code 0 (RESULT_CANCELED) answers
        // requestRole with false.
        List<String> out = host.run("launch", "role android.app.role.SMS",
                "call org.renlebex.android/calls requestRole {\"role\":\"android.app.role.SMS\"}",
                "result 7311 0");
        assertTrue(has(out, "answer false (to org.renlebex.android/calls requestRole)"));

        MainActivity activity = (MainActivity) host.current.get();
        ChannelMessenger.Answer ringtone = new ChannelMessenger.Answer();
        activity.pendingRingtoneResult = ringtone;
        // A cancelled result still marks the ringtone answer as answered, with a null value, so
        // the call is not left waiting.
        activity.onActivityResult(6519, Activity.RESULT_CANCELED, null);
        assertTrue(ringtone.answered);
        assertNull(ringtone.value);

        ChannelMessenger.Answer sound = new ChannelMessenger.Answer();
        activity.ringtoneHandler.pendingResult = sound;
        // RESULT_OK with an intent that carries no picked sound answers with the silent choice.
        activity.onActivityResult(7503, Activity.RESULT_OK, new Intent());
        assertEquals("silent", ((Map) sound.value).get("uri"));
        assertEquals("Silent", ((Map) sound.value).get("title"));

        ChannelMessenger.Answer capture = new ChannelMessenger.Answer();
        activity.screenRecordHandler.pendingResult = capture;
        // A refused capture answers with a message string rather than null.
        activity.onActivityResult(7412, Activity.RESULT_CANCELED, null);
        assertEquals("Screen recording was not allowed.", capture.value);

        ChannelMessenger.Answer numbers = new ChannelMessenger.Answer();
        activity.pendingPermissionResult = numbers;
        // A denied grant (-1 is PERMISSION_DENIED) answers with an empty list.
        activity.onRequestPermissionsResult(6518, new String[] {"android.permission.READ_PHONE_NUMBERS"}, new int[] {-1});
        assertEquals(new ArrayList<>(), numbers.value);
    }

    /** The telephony provider's SMS table, as far as the receivers write it. */
    public static class SmsTable extends ContentProvider {
        /**
         * Static so the test can read what the provider instance saw; it outlives each test, so it
         * is cleared before use.
         */
        static final List<String> updates = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Each insert is recorded and answered with the given URI plus the id 9.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { updates.add("insert " + uri + " " + values); return Uri.withAppendedPath(uri, "9"); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        /**
         * Each update is recorded as the URI and the values' text, such as "type=2", and reports
         * one row changed.
         */
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { updates.add(uri + " " + values); return 1; }
    }

    @Test
    public void smsReceiversRecordTheOutcome() throws Exception {
        Robolectric.setupContentProvider(SmsTable.class, "sms");
        SmsTable.updates.clear();
        // Result -1 (RESULT_OK) marks message 5 as type 2 (sent), result 1 marks message 6 as type
        // 5 (failed), and the delivery report sets status 0 (complete), in Telephony's codes.
        List<String> out = host.run("launch",
                "broadcast SmsSentReceiver - content://sms/5 {\"resultCode\":{\"int\":-1}}",
                "broadcast SmsSentReceiver - content://sms/6 {\"resultCode\":{\"int\":1}}",
                "broadcast SmsDeliveredReceiver - content://sms/5");
        assertTrue(SmsTable.updates.contains("content://sms/5 type=2"));
        assertTrue(SmsTable.updates.contains("content://sms/6 type=5"));
        assertTrue(SmsTable.updates.contains("content://sms/5 status=0"));
        assertTrue(has(out, "to dart org.renlebex.android/sms_events event {\"kind\":\"changed\"}"));
    }

    @Test
    public void theLinkServiceStartsWhenTheWindowResumes() throws Exception {
        // The pref enables the link, so resuming the window starts TrulyLinkService with its
        // notification.
        List<String> out = host.run("launch", "pref truly_link enabled true", "resume");
        assertTrue(has(out, "started .TrulyLinkService"));
        assertTrue(has(out, "notification 7312 [truly_link] Ready for calls"));
    }

    @Test
    public void trulyCallRingsOnceForTheLatestCallAndAnswerReachesTheDartSide() throws Exception {
        // Both incoming calls use notification 7311, so the second replaces the first, on the
        // silent channel since its ringtone is none; cancelling the older c1 leaves the
        // notification in place.
        List<String> out = host.run("launch",
                "call org.renlebex.android/truly_calls showIncomingCall {\"callId\":\"c1\",\"title\":\"Ann\"}",
                "call org.renlebex.android/truly_calls showIncomingCall {\"callId\":\"c2\",\"title\":\"Bob\",\"video\":true,\"ringtone\":\"none\"}",
                "call org.renlebex.android/truly_calls cancelIncomingCall {\"callId\":\"c1\"}");
        assertTrue(has(out, "notification 7311 [truly_calls_ringing] Ann | Truly voice call"));
        assertTrue(has(out, "notification 7311 [truly_calls_silent] Bob | Truly video call"));
        assertFalse(has(out, "notification 7311 cancelled"));
        // Tapping Video answers the latest call, c2, and cancels the notification.
        out = host.run("tap 7311 Video");
        assertTrue(has(out, "notification 7311 cancelled"));
        assertTrue(has(out, "to dart org.renlebex.android/truly_calls answer c2"));
        // The message without fromUserId is not kept, so recentMessages lists only the first, with
        // an empty name.
        out = host.run("call org.renlebex.android/truly_calls recordMessage {\"fromUserId\":7,\"body\":\"Hi\",\"sentAt\":5}",
                "call org.renlebex.android/truly_calls recordMessage {\"body\":\"no sender\"}",
                "call org.renlebex.android/truly_calls recentMessages");
        assertTrue(has(out, "answer [{\"fromUserId\":7,\"name\":\"\",\"body\":\"Hi\",\"sentAt\":5}]"));
    }

    @Test
    public void screenShareNotificationShowsWhileSharing() throws Exception {
        List<String> out = host.run("launch", "call org.renlebex.android/truly_calls startScreenShare");
        assertTrue(has(out, "notification 7412 [truly_screen_share] Sharing your screen on a Truly call"));
        out = host.run("call org.renlebex.android/truly_calls stopScreenShare");
        assertTrue(has(out, "notification 7412 cancelled"));
    }

    @Test
    public void mediaDeleteAnswersWhetherTheUserConfirmed() throws Exception {
        // Result -1 (RESULT_OK) confirms the first delete and 0 refuses the second; each answer
        // names the call it answers.
        List<String> out = host.run("launch",
                "call org.renlebex.android/photo_filer delete {\"uri\":\"content://media/external/images/media/3\"}",
                "result 7421 -1",
                "call org.renlebex.android/photo_filer delete {\"uri\":\"content://media/external/images/media/4\"}",
                "result 7421 0");
        assertTrue(has(out, "started create_delete_request"));
        assertTrue(has(out, "answer true (to org.renlebex.android/photo_filer delete)"));
        assertTrue(has(out, "answer false (to org.renlebex.android/photo_filer delete)"));
    }

    @Test
    public void screenRecordingWithTheBubbleRunsUntilStoppedAndReportsItsFile() throws Exception {
        String start = "call org.renlebex.android/screen_record start {\"bubble\":true,\"audio\":true}";
        // The camera, overlay, camera, audio and notification grants come before the start with
        // the bubble, and the capture line answers the capture request.
        List<String> out = host.run("launch", "camera 1 front", "grant android.permission.SYSTEM_ALERT_WINDOW", "grant android.permission.CAMERA",
                "grant android.permission.RECORD_AUDIO", "grant android.permission.POST_NOTIFICATIONS", start, "capture 7412",
                "call org.renlebex.android/screen_record isRecording");
        assertTrue(out.toString(), has(out, "notification 7411 [screen_record] Sharing your screen"));
        assertTrue(has(out, "answer true"));
        assertTrue(unnamed.ZoomController.current != null);
        out = host.run("call org.renlebex.android/screen_record stop");
        String finished = out.stream().filter(line -> line.contains("screen_record finished")).findFirst().orElse("");
        // The file path is taken from the finished event's JSON, with its escaped slashes undone.
        assertTrue(out.toString(), new java.io.File(finished.replaceAll(".*\"path\":\"(.*)\"}", "$1").replace("\\/", "/")).isFile());
        assertTrue(has(out, "notification 7411 cancelled"));
        assertNull(unnamed.ZoomController.current);
        // From the notification's Stop and from the system; without the system's capture there is none
        out = host.run(start, "capture 7412", "tap 7411 Stop", start, "capture 7412", "capture stop",
                start, "result 7412 -1 {\"data\":{\"intent\":\"capture\"}}");
        // Only the first two starts finish with a file path.
        assertEquals(out.toString(), 2, out.stream().filter(line -> line.contains("screen_record finished {\"path\":\"\\/")).count());
        assertTrue(has(out, "answer Could not start recording: no screen capture"));
        assertFalse(ScreenRecordService.recording);
    }

    @Test
    public void recordingsMixBothCallSidesIntoOneFile() throws Exception {
        String dir = host.app.getCacheDir().getAbsolutePath();
        List<String> out = host.run("launch", "track " + dir + "/a.m4a 1000", "track " + dir + "/b.m4a 500 44100 2",
                "call org.renlebex.android/recordings mix {\"a\":\"" + dir + "/a.m4a\",\"b\":\"" + dir + "/b.m4a\",\"out\":\"" + dir + "/c.m4a\"}",
                "call org.renlebex.android/recordings mix {\"a\":\"/nope/a.m4a\",\"b\":\"/nope/b.m4a\",\"out\":\"" + dir + "/d.m4a\"}");
        assertTrue(has(out, "answer true") && has(out, "answer false"));
        assertFalse(new java.io.File(dir, "d.m4a").exists());
        // One second at 48 kHz mono: a with b (half a second, downmixed and resampled) over its first half
        java.nio.ShortBuffer pcm = java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(new java.io.File(dir, "c.m4a").toPath()))
                .order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        // 48000 samples is one second at 48 kHz mono.
        assertEquals(48000, pcm.remaining());
        // Sample 30000 lies past b's half second, so it holds a's tone alone.
        assertEquals(AudioFiles.tone(30000, 48000), pcm.get(30000));
        // Sample 160 holds both tones added; the delta of 1 allows for rounding in resampling.
        assertEquals(AudioFiles.tone(160, 48000) + AudioFiles.tone(147, 44100), pcm.get(160), 1);
    }

    @Test
    public void reminderIntentIsQueuedAtLaunchAndSentWhileRunning() throws Exception {
        // The reminder intent for r1 comes while the app is running but carries no event; the
        // second intent carries the send event and reaches the Dart side.
        host.run("launch - - ", "intent - - {\"reminderKey\":\"r1\"}");
        List<String> out = host.run("intent - - {\"reminderKey\":\"r2\",\"reminderEvent\":\"send\"}");
        assertTrue(has(out, "to dart org.renlebex.android/alarm reminderEvent {\"key\":\"r2\",\"event\":\"send\""));
        Intent launch = new Intent(host.app, MainActivity.class).putExtra("reminderKey", "r3");
        // Opening a new MainActivity with a reminder key queues it in the reminders preferences
        // under events rather than sending it.
        host.open(launch, MainActivity.class);
        String queued = host.app.getSharedPreferences("reminders", Context.MODE_PRIVATE).getString("events", "[]");
        assertTrue(queued, queued.contains("\"key\":\"r3\""));
    }
}
