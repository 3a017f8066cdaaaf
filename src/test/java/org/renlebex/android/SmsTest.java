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
    private static final String HELLO = "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"pdus\":[{\"base64\":\"AAQHgVUFAfAAAGIhgSFDZQALyDKb/QbR0WV5GQ==\"}],\"format\":\"3gpp\"}";
    private static final String FREE = "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"pdus\":[{\"base64\":\"AAQHgVUFkfkAAGIhgSFDZQAMQXkZlH/XQWZ5uQw=\"}],\"format\":\"3gpp\"}";
    private static final String STOP = "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"pdus\":[{\"base64\":\"AAQHgVUFAfAAAGIhgSFDZQAEU+oTCg==\"}],\"format\":\"3gpp\"}";
    private final Host host = new Host();

    @Test
    public void textsArriveInTheInboxWithANotificationAndAreListed() throws Exception {
        List<String> out = host.run("launch", "role android.app.role.SMS held", HELLO, FREE,
                "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"format\":\"3gpp\"}",
                "query content://sms/inbox", "smsdata 5", "sms 8 {\"threadId\":1}");
        assertTrue(has(out, "event {\"kind\":\"received\",\"threadId\":1,\"address\":\"5550100\",\"body\":\"Hello there\"}"));
        assertTrue(has(out, "notification 2 [sms_incoming] 5550199 | Are you free"));
        assertTrue(has(out, "  2 rows"));
        assertTrue(has(out, "\"snippet\":\"Are you free\""));
        assertTrue(has(out, "\"body\":\"Hello there\",\"date\""));
    }

    @Test
    public void stopAfterAThrottleNoticeIsKept() throws Exception {
        host.app.getSharedPreferences("quiet_rules", Context.MODE_PRIVATE).edit().putString("throttleNoticed", "{\"5550100\":1}").commit();
        host.run("launch", "role android.app.role.SMS held", STOP);
        Set<String> stopped = host.app.getSharedPreferences("quiet_rules", Context.MODE_PRIVATE).getStringSet("throttleStopped", null);
        assertNotNull(stopped);
        assertTrue(stopped.contains("5550100"));
    }

    @Test
    public void textsAreHeldWhileNoMessagesAreWantedAndReleasedAfter() throws Exception {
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
        List<String> out = host.run("launch", "role android.app.role.SMS held",
                "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"pdus\":[{\"base64\":\"AEQHgVUFAfAAAGIhgSFDZQARBQADBwIBoGE5HfR2l1kg\"},{\"base64\":\"AEQHgVUFAfAAAGIhgSFDZQAQBQADBwIC4GE5HUS/v10=\"}],\"format\":\"3gpp\"}",
                "sms 15 {\"bans\":{\"5550199\":{\"smsOn\":true,\"smsUntil\":1900000000000,\"unblockWord\":\"please\"},\"123\":{\"smsOn\":true}}}",
                "smsdata 0", FREE, "smsdata 1",
                "broadcast SmsDeliverReceiver android.provider.Telephony.SMS_DELIVER {\"pdus\":[{\"base64\":\"AAQHgVUFkfkAAGIhgSFDZQAGUGYxOC0C\"}],\"format\":\"3gpp\"}",
                "smsdata 0", "smsdata 1");
        assertTrue(has(out, "\"body\":\"Part one, part two.\""));
        assertTrue(has(out, "answer {\"5550199\":{\"callsOn\":false,\"smsOn\":true}}"));
        assertTrue(has(out, "event {\"kind\":\"held\",\"address\":\"5550199\"}"));
        assertTrue(has(out, "event {\"kind\":\"received\",\"threadId\":2,\"address\":\"5550199\",\"body\":\"Are you free\"}"));
        assertTrue(has(out, "answer {\"5550199\":{\"callsOn\":false,\"smsOn\":false}}"));
    }

    @Test
    public void banEndReleasesHeldTextsAndMmsReceiversPostChanges() throws Exception {
        List<String> out = host.run("launch", "role android.app.role.SMS held",
                "sms 15 {\"bans\":{\"5550199\":{\"smsOn\":true,\"smsUntil\":1900000000000}}}", FREE, "smsdata 1",
                "pref contact_bans bans \"{\\\"5550199\\\":{\\\"smsOn\\\":true,\\\"smsUntil\\\":1000}}\"",
                // The receiver releases the held texts on a thread of its own.
                "broadcast HeldSmsReceiver -", "wait 0", "smsdata 1");
        out.addAll(host.run("smsdata 0", "broadcast MmsSentReceiver - content://mms/3 {\"resultCode\":{\"int\":-1}}",
                "broadcast MmsRetryReceiver - {\"location\":\"http://mmsc.example/m2\",\"transactionId\":\"t2\",\"from\":\"5550100\"}"));
        assertTrue(has(out, "event {\"kind\":\"held\",\"address\":\"5550199\"}"));
        assertTrue(out.toString(), has(out, "event {\"kind\":\"received\",\"threadId\":1,\"address\":\"5550199\",\"body\":\"Are you free\"}"));
        assertTrue(has(out, "answer {\"5550199\":{\"callsOn\":false,\"smsOn\":false}}"));
        SmsManager sms = host.app.getSystemService(SmsManager.class);
        assertEquals("http://mmsc.example/m2", shadowOf(sms).getLastDownloadedMultimediaMessageParams().getLocationUrl());
    }

    @Test
    public void aSenderOverTheLimitIsHeldAndToldOnce() throws Exception {
        List<String> out = host.run("launch", "role android.app.role.SMS held", "grant android.permission.SEND_SMS",
                "sms 13 {\"limits\":{\"*\":{\"maxPerMinute\":1,\"notifyThrottled\":true}}}", HELLO, HELLO, "smsdata 1");
        assertTrue(has(out, "event {\"kind\":\"held\",\"address\":\"5550100\"}"));
        assertTrue(has(out, "  answer 1"));
        SmsManager sms = host.app.getSystemService(SmsManager.class).createForSubscriptionId(1);
        assertEquals("5550100", shadowOf(sms).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertTrue(unnamed.AppHelpers.getThrottleNotice(host.app).has("5550100"));
    }

    @Test
    public void sendingToOneToSeveralAndLater() throws Exception {
        List<String> out = host.run("launch", "role android.app.role.SMS held", "smssend 1 {\"address\":\"5550100\",\"body\":\"On my way\"}");
        assertTrue(out.toString(), has(out, "answer denied"));
        out = host.run("grant android.permission.SEND_SMS", "smssend 1 {\"address\":\"5550100\",\"body\":\"On my way\"}",
                "smssend 0 {\"addresses\":[\"5550100\",\"5550199\"],\"body\":\"Both of you\"}",
                "sms 1 {\"address\":\"5550100\",\"body\":\"Later\",\"at\":1900000000000}");
        SmsManager sms = host.app.getSystemService(SmsManager.class).createForSubscriptionId(1);
        assertEquals("5550100", shadowOf(sms).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertNotNull(shadowOf(sms).getLastSentMultimediaMessageParams());
        // A quick reply to a call, and an inline reply from a text's notification
        host.run("service HeadlessSmsSendService android.intent.action.RESPOND_VIA_MESSAGE smsto:5550123 {\"android.intent.extra.TEXT\":\"Driving\"}");
        assertEquals("5550123", shadowOf(sms).getLastSentMultipartTextMessageParams().getDestinationAddress());
        host.run(HELLO, "tap 1 Reply  On my way ");
        assertEquals("5550100", shadowOf(sms).getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals("[On my way]", shadowOf(sms).getLastSentMultipartTextMessageParams().getParts().toString());
        assertTrue(has(out, "answer s1"));
        AlarmManager alarms = host.app.getSystemService(AlarmManager.class);
        assertEquals(1900000000000L, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void numbersAreBlockedAndThreadsDeletedAsTheDefaultApp() throws Exception {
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
        List<String> out = host.run("launch", "role android.app.role.SMS held", "call org.renlebex.android/sms_consent appHash",
                "call org.renlebex.android/sms_consent nope",
                "broadcast MmsPushReceiver android.provider.Telephony.WAP_PUSH_DELIVER {\"data\":{\"base64\":\"jIKYdDEAjZKJE4A1NTUwMTAwL1RZUEU9UExNTgCKgI4CC7iIBYEDAVGAg2h0dHA6Ly9tbXNjLmV4YW1wbGUvbTEA\"}}",
                "broadcast MmsPushReceiver android.provider.Telephony.WAP_PUSH_DELIVER {\"data\":{\"base64\":\"AAAA\"}}");
        assertTrue(has(out, "not implemented"));
        // The app's hash, from its package and signing certificate
        assertTrue(out.toString(), out.stream().anyMatch(line -> line.matches("  answer [A-Za-z0-9+/]{11}")));
        assertEquals("http://mmsc.example/m1", shadowOf(host.app.getSystemService(SmsManager.class)).getLastDownloadedMultimediaMessageParams().getLocationUrl());
    }
}
