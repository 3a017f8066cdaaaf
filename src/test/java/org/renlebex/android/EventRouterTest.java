/*
 * These tests drive the app's method channels through Host scripts and check the printed
 * transcript. The channels covered are places, SMS reading, scheduling and smart replies, screen
 * recording, messaging, supervision and sensors. Most checks look for text anywhere in the
 * transcript. The sensor and smart-reply tests read fixed positions, which rely on Host printing
 * each script line as "> line" followed by what that step printed.
 */
package org.renlebex.android;

import static org.renlebex.android.Host.has;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** EventRouter's channels, through the start. */
@RunWith(RobolectricTestRunner.class)
public class EventRouterTest {
    /**
     * Each test method gets a new instance and therefore its own Host.
     */
    private final Host host = new Host();

    @Test
    public void placesRememberTheLastPlaceAndToggleTheirIcons() throws Exception {
        // setIcon answers true for the known place "music" and false for "nowhere". The final
        // "resume" pauses and resumes the activity, and a "show" message to Dart follows with the
        // last place.
        List<String> out = host.run("launch", "call org.renlebex.android/places placeChanged {\"place\":\"music\"}",
                "call org.renlebex.android/places current", "call org.renlebex.android/places setIcon {\"place\":\"music\",\"on\":true}",
                "call org.renlebex.android/places setIcon {\"place\":\"nowhere\",\"on\":true}", "call org.renlebex.android/places icons",
                "resume");
        assertTrue(has(out, "answer {\"enabled\":true,\"place\":null,\"last\":\"music\"}"));
        assertTrue(has(out, "answer true"));
        assertTrue(has(out, "answer false"));
        assertTrue(out.toString(), has(out, "\"music\":true"));
        assertTrue(has(out, "\"alarm\":false"));
        assertTrue(has(out, "show {\"place\":\"music\",\"window\":null}"));
    }

    @Test
    public void smsChannelAnswersFromTheProvider() throws Exception {
        // The SMS role and READ_SMS are in place before the delivered PDU broadcast, and the later
        // calls read the provider it wrote to.
        List<String> out = host.run("launch", "role android.app.role.SMS held", "grant android.permission.READ_SMS",
                SmsTestPdus.HELLO, "call org.renlebex.android/sms threads", "call org.renlebex.android/sms messages {\"threadId\":1}",
                "call org.renlebex.android/sms schedule {\"address\":\"5550100\",\"body\":\"Later\",\"at\":1900000000000}",
                "call org.renlebex.android/sms scheduled", "call org.renlebex.android/sms nope");
        assertTrue(out.toString(), has(out, "\"snippet\":\"Hello there\""));
        assertTrue(has(out, "\"body\":\"Hello there\""));
        assertTrue(has(out, "\"body\":\"Later\""));
        assertTrue(has(out, "not implemented"));
    }

    @Test
    public void screenRecordingMessagingAndSupervisionAnswer() throws Exception {
        List<String> out = host.run("launch", "call org.renlebex.android/screen_record isRecording",
                "call org.renlebex.android/screen_record stop", "call org.renlebex.android/messaging token",
                "call org.renlebex.android/child_supervision usageAccess", "call org.renlebex.android/phone_verification supported");
        assertTrue(out.toString(), has(out, "answer false"));
        assertTrue(has(out, "answer null"));
    }

    @Test
    public void aScheduledTextIsSentWhenItsAlarmFires() throws Exception {
        // The first text is due at 1000 ms after the epoch, long past; the second is far in the
        // future. The broadcast has no action ("-"), and "wait 0" leaves the app's threads half a
        // second to send.
        List<String> out = host.run("launch", "role android.app.role.SMS held", "grant android.permission.SEND_SMS",
                "call org.renlebex.android/sms schedule {\"address\":\"5550100\",\"body\":\"Later\",\"at\":1000}",
                "call org.renlebex.android/sms schedule {\"address\":\"5550199\",\"body\":\"Much later\",\"at\":1900000000000}",
                "broadcast ScheduledSmsReceiver -", "wait 0", "call org.renlebex.android/sms scheduled {\"address\":\"5550199\"}",
                "call org.renlebex.android/sms scheduled {\"address\":\"+1 555 0100\"}");
        // Subscription 1 is the default SMS subscription set in Host; its shadow keeps the last
        // multipart send, which must go to the due text's address.
        android.telephony.SmsManager sms = host.app.getSystemService(android.telephony.SmsManager.class).createForSubscriptionId(1);
        assertTrue(out.toString(), "5550100".equals(org.robolectric.Shadows.shadowOf(sms).getLastSentMultipartTextMessageParams().getDestinationAddress()));
        assertTrue(has(out, "Much later"));
        assertTrue(out.toString(), has(out, "answer []"));
    }

    @Test
    public void screenRecordingStartAsksForPermissionsThenCapture() throws Exception {
        // The permission result grants both requested permissions with request code 7413. "result
        // 7412 0" then refuses screen capture (RESULT_CANCELED), so the start call answers late
        // with the refusal message.
        List<String> out = host.run("launch", "call org.renlebex.android/screen_record start {\"bubble\":false,\"audio\":true}",
                "permissions 7413 0 0", "result 7412 0", "call org.renlebex.android/screenshots exists {\"file\":\"/nope.png\"}");
        assertTrue(out.toString(), has(out, "started android.content.pm.action.REQUEST_PERMISSIONS"));
        assertTrue(out.toString(), has(out, "answer Screen recording was not allowed. (to org.renlebex.android/screen_record start)"));
        assertTrue(has(out, "answer false"));
    }

    @Test
    public void sensorSamplingPeriodsAreSetOnlyForKnownSensors() throws Exception {
        List<String> out = host.run("launch", "call org.renlebex.android/sensors setGyroscopeSamplingPeriod 20000",
                "call org.renlebex.android/sensors setThermometerSamplingPeriod 5000");
        // The transcript ends with two call lines, each followed by one answer, so size - 3 is the
        // gyroscope answer and size - 1 the thermometer answer.
        assertTrue(out.toString(), out.get(out.size() - 3).endsWith("answer null"));
        assertTrue(out.get(out.size() - 1).endsWith("not implemented"));
    }

    @Test
    public void smartRepliesAnswerTheOtherSidesLastMessageOnly() throws Exception {
        String replies = "call org.renlebex.android/sms smartReplies ";
        List<String> out = host.run("launch",
                replies + "{\"messages\":[{\"text\":\"Hi Ann\",\"at\":1000,\"mine\":true,\"sender\":\"me\"},"
                        + "{\"text\":\"Are you coming tonight?\",\"at\":2000,\"mine\":false,\"sender\":\"ann\"}]}",
                replies + "{\"messages\":[{\"text\":\"Are you coming?\",\"at\":1000,\"sender\":\"ann\"},{\"text\":\"Yes\",\"at\":2000,\"mine\":true}]}",
                replies + "{\"messages\":[]}");
        // Index 4 assumes launch prints three lines (its own and two more) and that each call
        // prints one answer. On that count, 6 and 8 are the answers to the second call (its last
        // message is mine) and the third (no messages).
        assertTrue(out.toString(), out.get(4).startsWith("  answer [\"Yes, I am\""));
        assertTrue(out.get(6).endsWith("answer []") && out.get(8).endsWith("answer []"));
    }

    @Test
    public void aFinishedRecordingIsReportedWithItsFile() throws Exception {
        host.run("launch");
        // What ScreenRecordService does when a recording ends (no screen capture runs under the host).
        ScreenRecordService.finishCallback.invoke("/sdcard/Movies/rec.mp4");
        // The call only makes run's report happen: it prints the messages sent to Dart since the
        // previous run, finished among them.
        List<String> out = host.run("call org.renlebex.android/screen_record isRecording");
        assertTrue(out.toString(), has(out, "to dart org.renlebex.android/screen_record finished {\"path\":\"\\/sdcard\\/Movies\\/rec.mp4\"}"));
    }

    /** The texts the SMS tests send, as Android hands them over. */
    static final class SmsTestPdus {
        /**
         * A broadcast script line whose "pdus" list Host turns into Telephony's Object[] of
         * byte[].
         */
        static final String HELLO = "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"pdus\":[{\"base64\":\"AAQHgVUFAfAAAGIhgSFDZQALyDKb/QbR0WV5GQ==\"}],\"format\":\"3gpp\"}";
    }
}
