/*
 * Exercises SMS and MMS handling end to end through Host, which runs script lines such as launch,
 * role, grant, broadcast, call, query, smsdata, sms and tap against the app under Robolectric and
 * returns their output lines, which Host.has searches. Each test first launches and holds the SMS
 * role, so the receivers act for the default messaging app. Incoming texts arrive as SMS_DELIVER
 * broadcasts with base64 PDUs, and MMS as WAP push broadcasts. State such as held texts, bans,
 * limits and throttle notices is set or read through numbered sms and smsdata lines, provider
 * calls, or the app's shared preferences.
 */
package org.renlebex.android;

import static org.renlebex.android.Host.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.telephony.SmsManager;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SMS and MMS: receiving, sending, held texts and the SMS command handlers, through the start. */
@RunWith(RobolectricTestRunner.class)
public class SmsTest {
    /**
     * Each of these is a deliver broadcast with a single 3gpp PDU; the first test shows the events
     * and notifications that HELLO and FREE produce.
     */
    private static final String HELLO = "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"pdus\":[{\"base64\":\"AAQHgVUFAfAAAGIhgSFDZQALyDKb/QbR0WV5GQ==\"}],\"format\":\"3gpp\"}";
    private static final String FREE = "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"pdus\":[{\"base64\":\"AAQHgVUFkfkAAGIhgSFDZQAMQXkZlH/XQWZ5uQw=\"}],\"format\":\"3gpp\"}";
    private static final String STOP = "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"pdus\":[{\"base64\":\"AAQHgVUFAfAAAGIhgSFDZQAEU+oTCg==\"}],\"format\":\"3gpp\"}";
    /**
     * JUnit makes a new instance for each test, so each test gets its own Host and app state.
     */
    private final Host host = new Host();

    @Test
    public void textsArriveInTheInboxWithANotificationAndAreListed() throws Exception {
        // The third broadcast has no pdus at all, and the inbox still holds only two rows
        // afterwards, so a deliver without PDUs stores nothing.
        List<String> out = host.run("launch", "role android.app.role.SMS held", HELLO, FREE,
                "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"format\":\"3gpp\"}",
                "query content://sms/inbox", "smsdata 5", "sms 8 {\"threadId\":1}");
        assertTrue(has(out, "event {\"kind\":\"received\",\"threadId\":1,\"address\":\"5550100\",\"body\":\"Hello there\"}"));
        // The text is notified on the sms_incoming channel, with the sender before the bar and the
        // body after it.
        assertTrue(has(out, "notification 2 [sms_incoming] 5550199 | Are you free"));
        assertTrue(has(out, "  2 rows"));
        assertTrue(has(out, "\"snippet\":\"Are you free\""));
        assertTrue(has(out, "\"body\":\"Hello there\",\"date\""));
    }

    @Test
    public void stopAfterAThrottleNoticeIsKept() throws Exception {
        // The preferences are written before the script runs, so the app starts with a throttle
        // notice already recorded for 5550100 when the STOP text arrives.
        host.app.getSharedPreferences("quiet_rules", Context.MODE_PRIVATE).edit().putString("throttleNoticed", "{\"5550100\":1}").commit();
        host.run("launch", "role android.app.role.SMS held", STOP);
        // Passing null as the default lets assertNotNull catch a set that was never written.
        Set<String> stopped = host.app.getSharedPreferences("quiet_rules", Context.MODE_PRIVATE).getStringSet("throttleStopped", null);
        assertNotNull(stopped);
        assertTrue(stopped.contains("5550100"));
    }

    @Test
    public void textsAreHeldWhileNoMessagesAreWantedAndReleasedAfter() throws Exception {
        // While noMessages is true, HELLO is held rather than stored: smsdata 1 answers 1 and the
        // inbox has 0 rows. Setting noMessages back to false releases it, so the inbox then has 1
        // row and smsdata 1 answers 0.
        List<String> out = host.run("launch", "role android.app.role.SMS held", "sms 13 {\"noMessages\":true}", HELLO, "smsdata 1",
                "query content://sms/inbox", "sms 13 {\"noMessages\":false}", "smsdata 1", "query content://sms/inbox");
        assertTrue(has(out, "event {\"kind\":\"held\",\"address\":\"5550100\"}"));
        assertTrue(has(out, "  answer 1"));
        assertTrue(has(out, "  0 rows"));
        assertTrue(has(out, "  1 rows"));
        assertTrue(has(out, "  answer 0"));
    }

    @Test
    public void partsAreJoinedAndABannedSenderIsHeldUntilTheUnblockWord() throws Exception {
        // The first broadcast carries two PDUs that the app joins into one body. The bans are set
        // after it, so only later texts from 5550199 are held; after the last broadcast from that
        // sender, smsdata 0 shows its SMS ban off, while its unblock word and end time are not
        // part of that answer.
        List<String> out = host.run("launch", "role android.app.role.SMS held",
                "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"pdus\":[{\"base64\":\"AEQHgVUFAfAAAGIhgSFDZQARBQADBwIBoGE5HfR2l1kg\"},{\"base64\":\"AEQHgVUFAfAAAGIhgSFDZQAQBQADBwIC4GE5HUS/v10=\"}],\"format\":\"3gpp\"}",
                "sms 15 {\"bans\":{\"5550199\":{\"smsOn\":true,\"smsUntil\":1900000000000,\"unblockWord\":\"please\"},\"123\":{\"smsOn\":true}}}",
                "smsdata 0", FREE, "smsdata 1",
                "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"pdus\":[{\"base64\":\"AAQHgVUFkfkAAGIhgSFDZQAGUGYxOC0C\"}],\"format\":\"3gpp\"}",
                "smsdata 0", "smsdata 1");
        assertTrue(has(out, "\"body\":\"Part one, part two.\""));
        assertTrue(has(out, "answer {\"5550199\":{\"callsOn\":false,\"smsOn\":true}}"));
        assertTrue(has(out, "event {\"kind\":\"held\",\"address\":\"5550199\"}"));
        // Releasing the held text delivers it as a received event, on thread 2 rather than the
        // thread of the joined parts.
        assertTrue(has(out, "event {\"kind\":\"received\",\"threadId\":2,\"address\":\"5550199\",\"body\":\"Are you free\"}"));
        assertTrue(has(out, "answer {\"5550199\":{\"callsOn\":false,\"smsOn\":false}}"));
    }

    @Test
    public void banEndReleasesHeldTextsAndMmsReceiversPostChanges() throws Exception {
        // The ban is first set with a far end time so FREE is held; the pref line then rewrites
        // contact_bans with smsUntil 1000, an end long past, so the next HeldSmsReceiver broadcast
        // finds the ban over and releases the text. The wait line comes before smsdata 1 so the
        // release has run by then.
        List<String> out = host.run("launch", "role android.app.role.SMS held",
                "sms 15 {\"bans\":{\"5550199\":{\"smsOn\":true,\"smsUntil\":1900000000000}}}", FREE, "smsdata 1",
                "pref contact_bans bans \"{\\\"5550199\\\":{\\\"smsOn\\\":true,\\\"smsUntil\\\":1000}}\"",
                // The receiver releases the held texts on a thread of its own.
                "broadcast HeldSmsReceiver -", "wait 0", "smsdata 1");
        // A second run on the same Host keeps the app's state. The sent result -1 is
        // Activity.RESULT_OK, and the retry names a location for which the MMS centre has nothing.
        out.addAll(host.run("smsdata 0", "broadcast MmsSentReceiver - content://mms/3 {\"resultCode\":{\"int\":-1}}",
                "broadcast MmsRetryReceiver - {\"location\":\"http://mmsc.example/m2\",\"transactionId\":\"t2\",\"from\":\"5550100\"}"));
        assertTrue(has(out, "event {\"kind\":\"held\",\"address\":\"5550199\"}"));
        // Passing out.toString() as the message prints the whole output if the check fails.
        assertTrue(out.toString(), has(out, "event {\"kind\":\"received\",\"threadId\":1,\"address\":\"5550199\",\"body\":\"Are you free\"}"));
        assertTrue(has(out, "answer {\"5550199\":{\"callsOn\":false,\"smsOn\":false}}"));
        assertTrue(has(out, "mms nothing at http://mmsc.example/m2"));
    }

    @Test
    public void aSenderOverTheLimitIsHeldAndToldOnce() throws Exception {
        // SEND_SMS is granted so the notice to the sender can go out. With a limit of one per
        // minute under the "*" key, the second HELLO is held (smsdata 1 answers 1) and the sender
        // gets a throttle notice.
        List<String> out = host.run("launch", "role android.app.role.SMS held", "grant android.permission.SEND_SMS",
                "sms 13 {\"limits\":{\"*\":{\"maxPerMinute\":1,\"notifyThrottled\":true}}}", HELLO, HELLO, "smsdata 1");
        assertTrue(has(out, "event {\"kind\":\"held\",\"address\":\"5550100\"}"));
        assertTrue(has(out, "  answer 1"));
        SmsManager sms = host.app.getSystemService(SmsManager.class).createForSubscriptionId(1);
        // The notice is sent by SmsManager for subscription 1, whose shadow records the last
        // multipart send.
        assertEquals("5550100", shadowOf(sms).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertTrue(unnamed.AppHelpers.getThrottleNotice(host.app).has("5550100"));
    }

    @Test
    public void sendingToOneToSeveralAndLater() throws Exception {
        // Without SEND_SMS the send answers denied and nothing goes out.
        List<String> out = host.run("launch", "role android.app.role.SMS held", "smssend 1 {\"address\":\"5550100\",\"body\":\"On my way\"}");
        assertTrue(out.toString(), has(out, "answer denied"));
        // After the grant: a send to one address, one to two addresses, and an sms 1 line with a
        // future "at" time that is scheduled rather than sent; the output of this run must contain
        // "mms sent" and "answer s1".
        out = host.run("grant android.permission.SEND_SMS", "smssend 1 {\"address\":\"5550100\",\"body\":\"On my way\"}",
                "smssend 0 {\"addresses\":[\"5550100\",\"5550199\"],\"body\":\"Both of you\"}",
                "sms 1 {\"address\":\"5550100\",\"body\":\"Later\",\"at\":1900000000000}");
        SmsManager sms = host.app.getSystemService(SmsManager.class).createForSubscriptionId(1);
        assertEquals("5550100", shadowOf(sms).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertTrue(has(out, "mms sent"));
        // A quick reply to a call, and an inline reply from a text's notification
        host.run("service HeadlessSmsSendService android.intent.action.RESPOND_VIA_MESSAGE smsto:5550123 {\"android.intent.extra.TEXT\":\"Driving\"}");
        assertEquals("5550123", shadowOf(sms).getLastSentMultipartTextMessageParams().getDestinationAddress());
        // HELLO posts a notification, and the tap line uses its Reply action with inline text,
        // which is sent back to HELLO's sender as a single part.
        host.run(HELLO, "tap 1 Reply  On my way ");
        assertEquals("5550100", shadowOf(sms).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals("[On my way]", shadowOf(sms).getLastSentMultipartTextMessageParams().getParts().toString());
        assertTrue(has(out, "answer s1"));
        AlarmManager alarms = host.app.getSystemService(AlarmManager.class);
        // The scheduled send sets an alarm at exactly its "at" time.
        assertEquals(1900000000000L, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void numbersAreBlockedAndThreadsDeletedAsTheDefaultApp() throws Exception {
        // READ_SMS is granted for the provider calls. 5550100 is blocked and a blank address is
        // not, as blockedNumbers lists only the first. deleteThread is called for thread 1 and for
        // an unknown thread 99, and the inbox query afterwards finds 0 rows.
        List<String> out = host.run("launch", "role android.app.role.SMS held", "grant android.permission.READ_SMS", HELLO,
                "call org.renlebex.android/sms block {\"address\":\"5550100\"}", "call org.renlebex.android/sms block {\"address\":\" \"}",
                "call org.renlebex.android/sms blockedNumbers", "call org.renlebex.android/sms deleteThread {\"threadId\":1}",
                "call org.renlebex.android/sms deleteThread {\"threadId\":99}", "query content://sms/inbox");
        assertTrue(out.toString(), has(out, "answer [\"5550100\"]"));
        assertTrue(has(out, "answer true") && has(out, "answer false"));
        assertTrue(has(out, "  0 rows"));
    }

    @Test
    public void consentChannelAndMmsNotification() throws Exception {
        // appHash answers an 11-character Base64 string, the unknown method "nope" answers not
        // implemented, and the first push names a location the MMS centre has no message for.
        List<String> out = host.run("launch", "role android.app.role.SMS held", "call org.renlebex.android/sms_consent appHash",
                "call org.renlebex.android/sms_consent nope",
                "broadcast MmsPushReceiver android.provider.Telephony.WAP_PUSH_DELIVER {\"data\":{\"base64\":\"jIKYdDEAjZKJE4A1NTUwMTAwL1RZUEU9UExNTgCKgI4CC7iIBYEDAVGAg2h0dHA6Ly9tbXNjLmV4YW1wbGUvbTEA\"}}",
                "broadcast MmsPushReceiver android.provider.Telephony.WAP_PUSH_DELIVER {\"data\":{\"base64\":\"AAAA\"}}");
        assertTrue(has(out, "not implemented"));
        // The app's hash, from its package and signing certificate
        assertTrue(out.toString(), out.stream().anyMatch(line -> line.matches("  answer [A-Za-z0-9+/]{11}")));
        assertTrue(has(out, "mms nothing at http://mmsc.example/m1"));
    }

    @Test
    public void anMmsThatTheCentreLacksWaitsForARetryAndArrivesWithItsPicture() throws Exception {
        // The push comes before the MMS centre has the message, so the MMS is listed with an empty
        // body and status downloading. The mmsc line then gives the centre the message, the retry
        // downloads it (383 bytes), the thread shows its text and picture part, and partFile
        // copies part 3 to a file.
        List<String> out = host.run("launch", "role android.app.role.SMS held", "grant android.permission.READ_SMS",
                "broadcast MmsPushReceiver android.provider.Telephony.WAP_PUSH_DELIVER {\"data\":{\"base64\":\"jIKYdDIAjZKJE4A1NTUwMTIzL1RZUEU9UExNTgCKgI4CC7iIBYEDAVGAg2h0dHA6Ly9tbXNjLmV4YW1wbGUvbTIA\"}}",
                "call org.renlebex.android/sms messages {\"threadId\":1}",
                "mmsc http://mmsc.example/m2 jISYdDIAjZKLTXQyAIUEaUMFgIkTgDU1NTAxMjMvVFlQRT1QTE1OAIQbs4lhcHBsaWNhdGlvbi9zbWlsAIo8c21pbD4AAydTF2FwcGxpY2F0aW9uL3NtaWwAhXNtaWwAwCI8c21pbD4AjnNtaWwAPHNtaWw+PGJvZHk+PHBhcj48dGV4dCBzcmM9InRleHRfMC50eHQiLz48aW1nIHNyYz0icGhvdG8ucG5nIi8+PC9wYXI+PC9ib2R5Pjwvc21pbD41DBl0ZXh0L3BsYWluAIHqhXRleHRfMC50eHQAwCI8dGV4dF8wLnR4dD4AjnRleHRfMC50eHQATG9vayBhdCB0aGlzL0kVaW1hZ2UvcG5nAIVwaG90by5wbmcAwCI8cGhvdG8ucG5nPgCOcGhvdG8ucG5nAIlQTkcNChoKAAAADUlIRFIAAAAEAAAAAwgCAAAAO5Y5kQAAABBJREFUeJxjOKGhAUcMODkAB6YNIZSwE/wAAAAASUVORK5CYII=",
                "broadcast MmsRetryReceiver - {\"location\":\"http://mmsc.example/m2\",\"transactionId\":\"t2\",\"from\":\"5550123\"}",
                "call org.renlebex.android/sms threads", "call org.renlebex.android/sms messages {\"threadId\":1}",
                "call org.renlebex.android/sms partFile {\"partId\":3,\"contentType\":\"image/png\"}");
        assertTrue(has(out, "mms nothing at http://mmsc.example/m2"));
        assertTrue(has(out, "\"body\":\"\",\"date\""));
        assertTrue(has(out, "\"status\":\"downloading\""));
        assertTrue(has(out, "mms downloaded http://mmsc.example/m2 383 bytes"));
        assertTrue(has(out, "\"snippet\":\"Picture or attachment\""));
        assertTrue(out.toString(), has(out, "\"body\":\"Look at this\""));
        assertTrue(has(out, "\"status\":\"received\",\"read\":false,\"parts\":[{\"name\":\"photo.png\",\"id\":3,\"contentType\":\"image\\/png\"}]"));
        // The last output line is partFile's answer; removing the answer prefix leaves the copy's
        // path, and the copy must hold the whole 73-byte picture.
        String copy = out.get(out.size() - 1).substring("  answer ".length());
        assertEquals(73, new java.io.File(copy).length());
    }

    @Test
    public void aGroupTextAndAnMmsWithAPictureGoFromTheOutboxToSent() throws Exception {
        // The group send names two numbers in one comma-separated address, and sendMms attaches a
        // PNG from the app's resources; the two threads are then listed.
        List<String> out = host.run("launch", "role android.app.role.SMS held", "grant android.permission.READ_SMS",
                "grant android.permission.SEND_SMS", "call org.renlebex.android/sms send {\"address\":\"5550100,5550123\",\"body\":\"See you both\"}",
                "permissions 7504 0 0 0 0",
                "call org.renlebex.android/sms sendMms {\"addresses\":[\"5550123\"],\"body\":\"Here\",\"attachments\":[{\"path\":\"src/main/res/mipmap/ic_place_camera.png\",\"mime\":\"image/png\"}]}",
                "call org.renlebex.android/sms messages {\"threadId\":1}", "call org.renlebex.android/sms messages {\"threadId\":2}");
        // Exactly two "mms sent" lines show that both the group text and the MMS went out as MMS.
        assertEquals(2, out.stream().filter(line -> line.startsWith("  mms sent ")).count());
        assertTrue(has(out, "\"body\":\"See you both\",\"date\""));
        assertTrue(out.toString(), has(out, "\"body\":\"Here\",\"date\""));
        // Both messages move from the outbox to status sent.
        assertEquals(2, out.stream().filter(line -> line.contains("\"status\":\"sent\"")).count());
        assertTrue(has(out, "\"parts\":[{\"name\":\"ic_place_camera.png\""));
    }
}
